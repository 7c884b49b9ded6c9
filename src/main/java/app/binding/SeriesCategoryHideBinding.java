package app.binding;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

/**
 * The fragment_series_category_hide_list binding as the settings' click actions name it (on the
 * CategoryButtonsBindingBase they also cast it to): binding.FragmentSeriesCategoryHideListBinding, the
 * mapper's name, extends this. Nothing is bound to variables.
 */
public abstract class SeriesCategoryHideBinding extends CategoryButtonsBindingBase {
    protected SeriesCategoryHideBinding(View root, MaterialButton addButton, MaterialButton channelsButton,
            MaterialButton epgButton, SmartListView categoryList, @Nullable Object component) {
        super(root, addButton, channelsButton, epgButton, categoryList, component);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}
