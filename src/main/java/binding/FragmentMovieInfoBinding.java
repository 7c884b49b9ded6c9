/*
 * Finds the views of the movie detail screen by id when constructed and binds one Movie: setMovie
 * stores it and calls changed(), and bind() writes its name and plot into the labels. bind() does
 * not touch the cover image or the buttons, so the screen code loads the image and sets the
 * listeners itself.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.movie.Movie;

/**
 * Hand-written stand-in for the binding generated for fragment_movie_info.xml: the movie's name,
 * cover and plot; play (buttonGroup, its label xstreamRestart), restart, favourite (xstreamLogin),
 * player choice, search and back.
 */
public class FragmentMovieInfoBinding extends HandBinding {
    @NonNull public final ImageView cover;
    @NonNull public final TextView name;
    @NonNull public final TextView plot;
    @NonNull public final TextView selectedPlayer;
    @NonNull public final Button back;
    @NonNull public final LinearLayout buttonGroup;
    @NonNull public final TextView xstreamRestart;
    @NonNull public final Button restart;
    @NonNull public final Button xstreamLogin;
    @NonNull public final Button favouriteButton;
    @NonNull public final Button player;
    @NonNull public final Button search;
    @Nullable private Movie movie;

    public FragmentMovieInfoBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        cover = root.findViewById(R.id.cover);
        // Field names differ from the ids here: name reads movie_name and plot reads movie_plot.
        name = root.findViewById(R.id.movie_name);
        plot = root.findViewById(R.id.movie_plot);
        selectedPlayer = root.findViewById(R.id.selected_player);
        back = root.findViewById(R.id.back);
        buttonGroup = root.findViewById(R.id.button_group);
        xstreamRestart = root.findViewById(R.id.xstream_restart);
        restart = root.findViewById(R.id.restart);
        xstreamLogin = root.findViewById(R.id.xstream_login);
        // This is an alias: favouriteButton and xstreamLogin are the same Button, so a click
        // listener set through one replaces any listener set through the other.
        favouriteButton = xstreamLogin;
        player = root.findViewById(R.id.player);
        search = root.findViewById(R.id.search);
    }

    @Nullable
    public Movie getMovie() {
        return movie;
    }

    public void setMovie(@Nullable Movie movie) {
        this.movie = movie;
        changed();
    }

    @Override
    protected void bind() {
        // A null movie clears both labels, while the cover keeps its last image.
        name.setText(movie == null ? null : movie.name);
        plot.setText(movie == null ? null : movie.plot);
    }
}
