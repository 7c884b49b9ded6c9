/*
 * Finds the search input and the results GridView by id when constructed. Nothing links the two
 * here: the screen code listens to searchInput and fills moviesGrid with the matching movies
 * itself.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_movie_search.xml. */
public class FragmentMovieSearchBinding extends HandBinding {
    @NonNull public final EditText searchInput;
    @NonNull public final GridView moviesGrid;

    public FragmentMovieSearchBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        searchInput = root.findViewById(R.id.search_input);
        moviesGrid = root.findViewById(R.id.movies_grid);
    }
}
