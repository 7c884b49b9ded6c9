package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What the hand-written bindings share with the code the data binding compiler generates: the
 * root's "layout/..._0" tag is only for the mapper, and a rebind runs only after a variable changed.
 */
public abstract class HandBinding extends ViewDataBinding {
    private volatile boolean dirty = true;

    protected HandBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(component, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    /** A bound variable changed: rebind on the next frame. */
    protected final void changed() {
        dirty = true;
        requestRebind();
    }

    /** Writes the variables into the views. */
    protected void bind() {
    }

    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public void invalidateAll() { changed(); }
    @Override public boolean hasPendingBindings() { return dirty; }

    @Override
    protected final void executeBindings() {
        dirty = false;
        bind();
    }
}
