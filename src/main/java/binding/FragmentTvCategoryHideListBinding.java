/*
 * Binds the category-hiding screen: the category list and its clear, back and confirm buttons. All
 * of them are found once by id from the root view; no values are bound.
 */
package binding;

import android.view.View;
import android.widget.Button;
import com.jalvavia.customview.smartlistview.SmartListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_tv_category_hide_list.xml: the TV categories and their buttons. */
public class FragmentTvCategoryHideListBinding extends app.binding.TvCategoryHideBinding {
    @NonNull public final SmartListView tvEditCategoryList;
    @NonNull public final Button clearButton;
    @NonNull public final Button backButton;
    @NonNull public final Button confirmButton;

    public FragmentTvCategoryHideListBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // The list is looked up before the superclass constructor runs and handed to
        // TvCategoryHideBinding. tvEditCategoryList then reads it back from the superclass's
        // categoryList field, so both names refer to one view.
        super(root, component, root.findViewById(R.id.tv_edit_category_list));
        tvEditCategoryList = categoryList;
        clearButton = root.findViewById(R.id.clear_button);
        backButton = root.findViewById(R.id.back_button);
        confirmButton = root.findViewById(R.id.confirm_button);
    }
}
