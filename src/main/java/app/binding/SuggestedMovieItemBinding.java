package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import binding.HandBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.movie.Movie;

/**
 * The item_suggested_movie binding as the recommendation list names it; the layout's binding is
 * binding.ItemSuggestedMovieBinding (the mapper's name), which extends this: a poster and its title.
 */
public abstract class SuggestedMovieItemBinding extends HandBinding {
    @NonNull public final ShapeableImageView posterImage;
    @NonNull public final AppCompatTextView posterTitle;
    @Nullable public Movie movie;

    protected SuggestedMovieItemBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        posterImage = root.findViewById(R.id.poster_image);
        posterTitle = root.findViewById(R.id.poster_title);
    }

    public void setMovie(@Nullable Movie movie) {
        this.movie = movie;
        changed();
    }

    @Override
    protected void bind() {
        posterTitle.setText(movie == null ? null : movie.name);
    }
}
