/*
 * Turns ViewDataBinding's abstract and overridable members into short abstract methods for a
 * subclass to implement. Each library override is final and only calls its short counterpart, so a
 * subclass cannot bypass the mapping. The n and b helpers let a subclass request a rebind or
 * notify a property change. Views come in through the constructor; item and context are the
 * variables a subclass stores and binds.
 */
package app.binding;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import settings.IconTextItem;

/**
 * The generated base of item_app_settings' binding: its views and variables, and the data binding
 * library's members under the short names IconTextBinding uses (d executeBindings, g
 * hasPendingBindings, i invalidateAll, l onFieldChange, n requestRebind, b notifyPropertyChanged).
 */
public abstract class IconTextBindingBase extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    @Nullable protected IconTextItem item;
    @Nullable protected Context context;

    protected IconTextBindingBase(DataBindingComponent component, View root, AppCompatImageView icon,
            AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // The 0 registers no observable local fields with the library.
        super(component, root, 0);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable IconTextItem item);

    public abstract void setContext(@Nullable Context context);

    public abstract void d();

    public abstract boolean g();

    public abstract void i();

    public abstract boolean l(int localFieldId, int fieldId, Object object);

    /**
     * Final, so every subclass's rebind request goes through requestRebind, which schedules
     * executeBindings and from there d.
     */
    protected final void n() {
        requestRebind();
    }

    protected final void b(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    @Override protected final void executeBindings() { d(); }
    @Override public final boolean hasPendingBindings() { return g(); }
    @Override public final void invalidateAll() { i(); }
    /**
     * Only reorders arguments: the library passes (localFieldId, object, fieldId), while l takes
     * (localFieldId, fieldId, object).
     */
    @Override protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return l(localFieldId, fieldId, object); }
    /**
     * Returns false for every id; values arrive only through setItem and setContext.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
}
