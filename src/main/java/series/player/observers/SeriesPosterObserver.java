/*
 * The Android-player counterpart of BaseSeriesPosterObserver. For each series detail, it starts
 * observing the view model's playback info with an observer holding that detail, the poster and
 * the fragment.
 */
package series.player.observers;

import androidx.lifecycle.Observer;

import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;

import app.core.DispatchingObserver;

import app.model.series.SeriesDetail;

public final class SeriesPosterObserver implements Observer {
    public final SeriesAndroidPlayerFragment fragment;
    public final String poster;

    public SeriesPosterObserver(SeriesAndroidPlayerFragment fragment, String poster) {
        this.fragment = fragment;
        this.poster = poster;
    }

    @Override
    public final void onChanged(Object value) {
        // Throws ClassCastException if the observed value is not a SeriesDetail.
        SeriesDetail detail = (SeriesDetail) value;
        // The arguments differ from the base observer's call: the leading code is 2, the detail
        // comes first and the fragment comes last.
        this.fragment.getViewModel().playbackInfo.observe(this.fragment.q(), new DispatchingObserver(2, detail, this.poster, this.fragment));
    }
}
