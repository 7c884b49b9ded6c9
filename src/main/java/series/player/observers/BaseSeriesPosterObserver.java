/*
 * Reacts to each new series detail by starting to observe the fragment's view-model playback info.
 * The observer it registers carries the fragment, that detail and the poster.
 */
package series.player.observers;

import androidx.lifecycle.Observer;

import com.jalvavia.mytv.ui.series.player.BaseSeriesPlayerFragment;

import app.core.DispatchingObserver;

import app.model.series.SeriesDetail;

public final class BaseSeriesPosterObserver implements Observer {
    public final BaseSeriesPlayerFragment fragment;
    public final String poster;

    public BaseSeriesPosterObserver(BaseSeriesPlayerFragment fragment, String poster) {
        this.fragment = fragment;
        this.poster = poster;
    }

    @Override
    public final void onChanged(Object value) {
        // Throws ClassCastException if the observed value is not a SeriesDetail.
        SeriesDetail detail = (SeriesDetail) value;
        // Playback info is observed only after a detail arrives, so the dispatching observer
        // always has a detail to work with.
        this.fragment.getViewModel().playbackInfo.observe(this.fragment.q(), new DispatchingObserver(1, this.fragment, detail, this.poster));
    }
}
