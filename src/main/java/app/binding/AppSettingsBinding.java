/*
 * Declares the views and variables of the settings screen's binding and leaves the setters and
 * change handling to subclasses. The library's field-change callback is routed into the abstract
 * l, and the generic variable setter accepts nothing, so values arrive only through
 * setSettingsItem and setContext.
 */
package app.binding;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.customview.smartlistview.SmartListView;

import settings.IconTextItem;

/**
 * The generated base of fragment_app_settings' binding (SettingsBinding): the header's title and
 * description of the highlighted row, and the settings list.
 */
public abstract class AppSettingsBinding extends ViewDataBinding {
    public final AppCompatTextView description;
    public final AppCompatTextView title;
    public final SmartListView smartList;
    /**
     * Protected and nullable so a subclass's setters can store the values and its bindings can
     * read them; either may be unset.
     */
    @Nullable protected IconTextItem mItem;
    @Nullable protected Context mContext;

    protected AppSettingsBinding(DataBindingComponent component, View root, AppCompatTextView description,
            AppCompatTextView title, SmartListView smartList) {
        // The 0 registers no observable local fields with ViewDataBinding.
        super(component, root, 0);
        this.description = description;
        this.title = title;
        this.smartList = smartList;
    }

    public abstract void setSettingsItem(@Nullable IconTextItem item);

    public abstract void setContext(@Nullable Context context);

    public abstract boolean l(int localFieldId, int fieldId, Object object);

    /**
     * Final and only reorders arguments: the library passes (localFieldId, object, fieldId), while
     * l takes (localFieldId, fieldId, object).
     */
    @Override protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return l(localFieldId, fieldId, object); }
    /**
     * Returns false for every id, so setting a variable by id changes nothing here.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
}
