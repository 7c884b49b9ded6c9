package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import binding.HandBinding;
import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * The fragment_movie_category_hide_list binding as the settings' click actions name it: the
 * layout's binding (binding.FragmentMovieCategoryHideListBinding, the mapper's name) extends this.
 */
public abstract class MovieCategoryHideBinding extends HandBinding {
    @NonNull public final SmartListView categoryList;

    protected MovieCategoryHideBinding(@NonNull View root, @Nullable DataBindingComponent component, @NonNull SmartListView categoryList) {
        super(root, component);
        this.categoryList = categoryList;
    }
}
