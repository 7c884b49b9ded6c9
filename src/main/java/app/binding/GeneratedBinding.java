package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * What the decompiled bindings (the classes written in the binding compiler's style) share:
 * ViewDataBinding's members under the R8 names they override and call.
 */
public abstract class GeneratedBinding extends ViewDataBinding {
    protected GeneratedBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    /** executeBindings, hasPendingBindings, invalidateAll and onFieldChange under their R8 names. */
    public abstract void d();

    public abstract boolean g();

    public abstract void i();

    public abstract boolean l(int localFieldId, int fieldId, Object object);

    /** notifyPropertyChanged and requestRebind under their R8 names. */
    protected final void b(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    protected final void n() {
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        d();
    }

    @Override
    public final boolean hasPendingBindings() {
        return g();
    }

    @Override
    public final void invalidateAll() {
        i();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return l(localFieldId, fieldId, object);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
