/*
 * Hands the add, channels and EPG buttons and the category list, each found by id, to the
 * SeriesCategoryHideBinding base, then exposes the list under its layout name.
 */
package binding;

import android.view.View;
import android.widget.Button;
import com.jalvavia.customview.smartlistview.SmartListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_series_category_hide_list.xml: the series categories and their buttons. */
public class FragmentSeriesCategoryHideListBinding extends app.binding.SeriesCategoryHideBinding {
    @NonNull public final SmartListView seriesEditCategoryList;

    public FragmentSeriesCategoryHideListBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // The views are looked up inside the super call because nothing may run before it; the
        // argument order is the one the base constructor takes.
        super(root, root.findViewById(R.id.add_button), root.findViewById(R.id.channels_button),
                root.findViewById(R.id.epg_button), root.findViewById(R.id.series_edit_category_list), component);
        // Same object as the base class's categoryList.
        seriesEditCategoryList = categoryList;
    }
}
