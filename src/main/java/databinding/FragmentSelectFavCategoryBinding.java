/*
 * Binds the favourite-category picker's SmartListView, looked up once in the constructor from the
 * given root.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.formula_mobile.mobile.R;

import binding.HandBinding;

/** Hand-written stand-in for the binding generated for fragment_select_fav_category.xml. */
public class FragmentSelectFavCategoryBinding extends HandBinding {
    @NonNull public final SmartListView tvFavCategoryList;

    public FragmentSelectFavCategoryBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        // Non-null only while the layout keeps the tvFavCategoryList id; otherwise the field stays
        // null despite the annotation.
        tvFavCategoryList = root.findViewById(R.id.tvFavCategoryList);
    }
}
