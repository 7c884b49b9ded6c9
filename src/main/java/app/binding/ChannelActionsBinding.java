/*
 * Binds a layout that has no variables. It locates four views, clears the tag on the root layout
 * and keeps the usual dirty-flag cycle. Its executeBindings writes nothing to any view and only
 * resets the flags.
 */
package app.binding;

import android.view.View;

import com.jalvavia.mytv.formula_mobile.mobile.R;

public final class ChannelActionsBinding extends ChannelActionsBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 come from these ids. Slot 0 is the tagged root, so mapBindings is given 4
        // slots.
        sViewsWithIds.put(R.id.channels, 1);
        sViewsWithIds.put(R.id.actions, 2);
        sViewsWithIds.put(R.id.epg, 3);
    }

    public ChannelActionsBinding(@androidx.annotation.NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ChannelActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the single bit 0x1, which the first pass then clears.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Resetting the flags to 0 is all this pass does, so hasPendingBindings returns false until
     * invalidateAll runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
