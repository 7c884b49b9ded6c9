/*
 * Finds the query field and the GridView of results by id when constructed. No listener or adapter
 * is set here, so the screen code watches searchInput and fills seriesGrid with the matching
 * series itself.
 */
package binding;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_series_search.xml: the query and the hits. */
public class FragmentSeriesSearchBinding extends HandBinding {
    @NonNull public final AppCompatEditText searchInput;
    @NonNull public final GridView seriesGrid;

    public FragmentSeriesSearchBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        searchInput = root.findViewById(R.id.search_input);
        seriesGrid = root.findViewById(R.id.series_grid);
    }
}
