/*
 * Looks up the series screen's views by id once, in the constructor, and keeps them as final
 * fields. TopBar and CategoryLayout expose some of those views under nested names. The header gets
 * its own binding, built over the header view. setCategory keeps the chosen category here and
 * forwards it to that header binding, so the header shows it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.category.Category2;

import binding.HandBinding;
import binding.LayoutSeriesHeaderBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.formula_mobile.mobile.R;

/**
 * Hand-written stand-in for the binding generated for fragment_series.xml: the category panel and
 * its list, the series grid in its container, and the header (the chosen category and its count)
 * with the search button beside it.
 */
public class FragmentSeriesBinding extends HandBinding {
    @NonNull public final LinearLayout categoryPanel;
    @NonNull public final SmartListView seriesCategoryList;
    @NonNull public final FrameLayout gridContainer;
    @NonNull public final GridView seriesGrid;
    @NonNull public final LayoutSeriesHeaderBinding header;
    @NonNull public final TopBar topBar;
    @NonNull public final CategoryLayout categoryLayout;
    @Nullable public Category2 category;

    /** The bar above the grid. */
    public static final class TopBar {
        @NonNull public final MaterialButton searchButton;

        TopBar(View root) {
            // Searched from the fragment's root view, not from a bar view, so the button is found
            // wherever the layout places it.
            searchButton = root.findViewById(R.id.search_button);
        }
    }

    /** The category panel's list. */
    public static final class CategoryLayout {
        @NonNull public final SmartListView categoryList;

        CategoryLayout(SmartListView list) {
            categoryList = list;
        }
    }

    public FragmentSeriesBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        // findViewById returns null for an id the inflated layout lacks, so these @NonNull fields
        // hold only if fragment_series contains every id looked up.
        categoryPanel = root.findViewById(R.id.category_panel);
        seriesCategoryList = root.findViewById(R.id.series_category_list);
        gridContainer = root.findViewById(R.id.grid_container);
        seriesGrid = root.findViewById(R.id.series_grid);
        // The header binding receives the same component as this binding, so both bind through one
        // DataBindingComponent.
        header = new LayoutSeriesHeaderBinding(root.findViewById(R.id.header), component);
        topBar = new TopBar(root);
        // Reuses the list already found rather than looking it up again, so
        // categoryLayout.categoryList and seriesCategoryList are the same view.
        categoryLayout = new CategoryLayout(seriesCategoryList);
    }

    public void setCategory(@Nullable Category2 category) {
        this.category = category;
        // The category is stored first and then forwarded, so clearing it with null also passes
        // null to the header.
        header.setCategory(category);
    }
}
