/*
 * Holds the views of the movie browser: a category list, the movie grid, a search icon, a nested
 * VOD header binding and a horizontal scroller. Two pairs of fields refer to the same object
 * (gridView is movieGrid, headerBinding is header), so callers using either name reach the same
 * view. The category is the only value bound here, and bind() writes its name into the header.
 */
package binding;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.category.Category2;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_movie.xml; its callers name some views twice. */
public class FragmentMovieBinding extends HandBinding {
    @NonNull public final SmartListView movieCategoryList;
    @NonNull public final GridView movieGrid;
    @NonNull public final GridView gridView;
    @NonNull public final ImageView ivSearch;
    @NonNull public final LayoutVodHeaderBinding header;
    @NonNull public final LayoutVodHeaderBinding headerBinding;
    @NonNull public final HorizontalScrollView scrollView;
    @Nullable private Category2 category;

    public FragmentMovieBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        movieCategoryList = root.findViewById(R.id.movie_category_list);
        movieGrid = root.findViewById(R.id.movie_grid);
        // This is an alias, not a second lookup; it must come after movieGrid is assigned so it
        // receives the found view.
        gridView = movieGrid;
        ivSearch = root.findViewById(R.id.iv_search);
        // Builds the nested header on the included header view and hands it this binding's
        // component.
        header = new LayoutVodHeaderBinding(root.findViewById(R.id.header), component);
        headerBinding = header;
        scrollView = root.findViewById(R.id.scroll_view);
    }

    @Nullable
    public Category2 getCategory() {
        return category;
    }

    /** The category shown: its name heads the grid. */
    public void setCategory(@Nullable Category2 category) {
        this.category = category;
        changed();
    }

    @Override
    protected void bind() {
        // Writes into the nested binding's categoryName label; a null category clears it.
        header.categoryName.setText(category == null ? null : category.name);
    }
}
