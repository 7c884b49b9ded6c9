/*
 * Shows the playing movie's name and plot. setMovie stores the movie and calls changed, and the
 * rebind that follows writes both texts; a null movie clears both.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.movie.Movie;

/** Hand-written stand-in for the binding generated for layout_player_movie_info.xml: the playing movie's name and plot. */
public class LayoutPlayerMovieInfoBinding extends HandBinding {
    @NonNull public final TextView name;
    @NonNull public final TextView plot;
    @Nullable public Movie movie;

    public LayoutPlayerMovieInfoBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        name = root.findViewById(R.id.info_name);
        plot = root.findViewById(R.id.info_plot);
    }

    public void setMovie(@Nullable Movie movie) {
        this.movie = movie;
        // Unlike the list rows, setMovie does not call executePendingBindings, so the texts change
        // when the requested rebind runs, not when this call returns.
        changed();
    }

    @Override
    protected void bind() {
        name.setText(movie == null ? null : movie.name);
        plot.setText(movie == null ? null : movie.plot);
    }
}
