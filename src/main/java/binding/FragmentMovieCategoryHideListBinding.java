/*
 * Passes the category list view up to the MovieCategoryHideBinding base, then exposes it under its
 * layout name and finds the add-all, delete-all and save buttons by id.
 */
package binding;

import android.view.View;
import android.widget.Button;
import com.jalvavia.customview.smartlistview.SmartListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_movie_category_hide_list.xml: the movie categories and their buttons. */
public class FragmentMovieCategoryHideListBinding extends app.binding.MovieCategoryHideBinding {
    @NonNull public final SmartListView movieEditCategoryList;
    @NonNull public final Button fabAddAll;
    @NonNull public final Button fabDeleteAll;
    @NonNull public final Button saveChanges;

    public FragmentMovieCategoryHideListBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // The list has to be looked up inside the super call, because a constructor can run
        // nothing before super.
        super(root, component, root.findViewById(R.id.movie_edit_category_list));
        // This aliases the base class's categoryList field rather than doing a second lookup.
        movieEditCategoryList = categoryList;
        fabAddAll = root.findViewById(R.id.fab_add_all);
        fabDeleteAll = root.findViewById(R.id.fab_delete_all);
        saveChanges = root.findViewById(R.id.save_changes);
    }
}
