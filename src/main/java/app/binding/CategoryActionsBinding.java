/*
 * Binds the category actions layout, which has six buttons and one text view and no bound data. A
 * static table maps view ids to slots 1 to 7, and the constructor passes those views to the base
 * class together with the root ConstraintLayout from slot 0. With nothing to bind, d() only clears
 * the dirty flags, g() reports whether any flag is set, and i() sets the flags to 1 before calling
 * n().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.formula_mobile.mobile.R;

public final class CategoryActionsBinding extends CategoryActionsBindingBase {

    /**
     * The slot numbers here select the casts in the private constructor: slot 7 (button_text) is
     * the AppCompatTextView, and slots 1 to 6 are MaterialButtons.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.add_category, 1);
        sViewsWithIds.put(R.id.channels_button, 2);
        sViewsWithIds.put(R.id.epg_button, 3);
        sViewsWithIds.put(R.id.favorite, 4);
        sViewsWithIds.put(R.id.lock, 5);
        sViewsWithIds.put(R.id.unlock, 6);
        sViewsWithIds.put(R.id.button_text, 7);
    }

    /**
     * Starts at -1, with every bit set, and the constructor's call to i() replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public CategoryActionsBinding(View paramRoot, androidx.databinding.DataBindingComponent paramDataBindingComponent) {
        // The 8 matches the slots the private constructor reads, 0 through 7.
        this(paramRoot, paramDataBindingComponent, ViewDataBinding.k(paramDataBindingComponent, paramRoot, 8, null, sViewsWithIds));
    }

    private CategoryActionsBinding(View paramRoot, androidx.databinding.DataBindingComponent paramDataBindingComponent, Object[] bindings) {
        super(paramDataBindingComponent, paramRoot, (MaterialButton) bindings[1], (AppCompatTextView) bindings[7], (MaterialButton) bindings[2], (MaterialButton) bindings[3], (MaterialButton) bindings[4], (ConstraintLayout) bindings[0], (MaterialButton) bindings[5], (MaterialButton) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        paramRoot.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public final void d() {
        synchronized (this) {
            // There are no bound values to apply, so a pass only clears the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void i() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int paramInt1, int paramInt2, Object paramObject) {
        // No variables are bound, so there is no field to observe and every change report is
        // turned down.
        return false;
    }
}
