package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.SuggestedMovieItemBinding;

/** Hand-written stand-in for the binding generated for item_suggested_movie.xml: a recommended movie's card. */
public class ItemSuggestedMovieBinding extends SuggestedMovieItemBinding {
    public ItemSuggestedMovieBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
    }
}
