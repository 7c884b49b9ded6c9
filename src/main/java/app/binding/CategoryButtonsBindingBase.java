/*
 * Base type that holds the views of a category buttons layout: three MaterialButtons and a
 * SmartListView, each set once in the constructor and exposed as a final field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.customview.smartlistview.SmartListView;

public abstract class CategoryButtonsBindingBase extends ViewDataBinding {
    public final MaterialButton addButton;
    public final MaterialButton channelsButton;
    public final SmartListView categoryList;
    public final MaterialButton epgButton;

    /**
     * The parameters come in the order add, channels, epg, list, which differs from the field
     * order, so callers must follow this signature.
     */
    public CategoryButtonsBindingBase(View paramRoot, MaterialButton addButton, MaterialButton channelsButton, MaterialButton epgButton, SmartListView categoryList, Object paramObject) {
        // The superclass gets the trailing Object first and the root second, the reverse of this
        // constructor's own order.
        super(paramObject, paramRoot, 0);
        this.addButton = addButton;
        this.channelsButton = channelsButton;
        this.categoryList = categoryList;
        this.epgButton = epgButton;
    }
}
