/*
 * Binds a movie card: setMovie stores the movie, marks the binding dirty and runs the binding
 * immediately, which writes the movie's name into the title. The poster view is only looked up
 * here; this class never loads an image into it.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.movie.Movie;

/** Hand-written stand-in for the binding generated for item_movie.xml: a poster card with the movie's name. */
public class ItemMovieBinding extends HandBinding {
    @NonNull public final ShapeableImageView posterImage;
    @NonNull public final AppCompatTextView titleText;
    @Nullable public Movie movie;

    public ItemMovieBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        posterImage = root.findViewById(R.id.poster_image);
        titleText = root.findViewById(R.id.title_text);
    }

    public void setMovie(@Nullable Movie movie) {
        this.movie = movie;
        changed();
        // Binding now, rather than on the requested rebind, means the title already matches the
        // new movie when setMovie returns.
        executePendingBindings();
    }

    @Override
    protected void bind() {
        // A null movie passes null to setText, which leaves the title empty.
        titleText.setText(movie == null ? null : movie.name);
    }
}
