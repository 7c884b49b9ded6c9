/*
 * Finds the twelve views of the series detail screen by id when constructed (poster, title, plot
 * and nine buttons) and binds one Series. setSeries stores it and calls changed(), and bind()
 * writes its name and plot into the labels. The poster and the buttons are left to the screen
 * code.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.series.Series;

/**
 * Hand-written stand-in for the binding generated for fragment_series_info.xml: the series' poster,
 * name and plot, the season and episode pickers, and the play, favourite and close buttons.
 */
public class FragmentSeriesInfoBinding extends HandBinding {
    @NonNull public final AppCompatImageView poster;
    @NonNull public final AppCompatTextView title;
    @NonNull public final AppCompatTextView plot;
    @NonNull public final MaterialButton season;
    @NonNull public final MaterialButton episode;
    @NonNull public final MaterialButton play;
    @NonNull public final MaterialButton restart;
    @NonNull public final MaterialButton playPlaylist;
    @NonNull public final MaterialButton fav;
    @NonNull public final MaterialButton player;
    @NonNull public final MaterialButton back;
    @NonNull public final MaterialButton close;
    /**
     * Unlike the bound values in the sibling bindings, this field is public; assigning it directly
     * skips changed(), so the labels keep the old text until bind() next runs.
     */
    @Nullable public Series series;

    public FragmentSeriesInfoBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        poster = root.findViewById(R.id.poster);
        title = root.findViewById(R.id.title);
        plot = root.findViewById(R.id.plot);
        season = root.findViewById(R.id.season);
        episode = root.findViewById(R.id.episode);
        play = root.findViewById(R.id.play);
        restart = root.findViewById(R.id.restart);
        playPlaylist = root.findViewById(R.id.play_playlist);
        fav = root.findViewById(R.id.fav);
        player = root.findViewById(R.id.player);
        back = root.findViewById(R.id.back);
        close = root.findViewById(R.id.close);
    }

    /**
     * Setting the series through this method, rather than the public field, is what triggers
     * changed().
     */
    public void setSeries(@Nullable Series series) {
        this.series = series;
        changed();
    }

    @Override
    protected void bind() {
        // A null series clears both labels, while the poster keeps its last image.
        title.setText(series == null ? null : series.name);
        plot.setText(series == null ? null : series.plot);
    }
}
