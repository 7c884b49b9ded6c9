package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import binding.HandBinding;
import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * The fragment_tv_category_hide_list binding as the settings' click actions name it: the
 * layout's binding (binding.FragmentTvCategoryHideListBinding, the mapper's name) extends this.
 */
public abstract class TvCategoryHideBinding extends HandBinding {
    @NonNull public final SmartListView categoryList;

    protected TvCategoryHideBinding(@NonNull View root, @Nullable DataBindingComponent component, @NonNull SmartListView categoryList) {
        super(root, component);
        this.categoryList = categoryList;
    }
}
