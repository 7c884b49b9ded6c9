/*
 * Binds the fullscreen player layout: a title text, a SurfaceView, a SpinKitView, and the
 * player_android_controller controls included at slot 2. setTitle stores the title, sets bit 2 and
 * requests a rebind. executeBindings() writes the title only when bit 2 or bit 4 is set. A change
 * report from the controls at local field 0 sets bit 1, which no mask here tests alone, but the
 * pass it leads to still runs the controls' pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jalvavia.mytv.formula_mobile.mobile.R;

/**
 * Fullscreen player binding that includes the controls layout as a nested binding. It keeps the
 * nested binding in step through executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner.
 */
public final class PlayerFullscreenBinding extends PlayerFullscreenBindingBase {

    /**
     * There are six slots: 0 is the root, 1 the title, 2 the included controls, and 3 to 5 the ids
     * listed below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Declares the controls layout as included in the root at slot 0, with its binding landing
        // in slot 2.
        sIncludes.setIncludes(0, new String[]{"player_android_controller"}, new int[]{2}, new int[]{R.layout.player_android_controller});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.movieFullscreenContainer, 3);
        sViewsWithIds.put(R.id.movieFullscreenView, 4);
        sViewsWithIds.put(R.id.spin, 5);
    }

    /**
     * Bit 1 marks a change inside the controls, bit 2 a new title and bit 4 the full pass from
     * invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public PlayerFullscreenBinding(View paramRoot, androidx.databinding.DataBindingComponent paramDataBindingComponent) {
        this(paramRoot, paramDataBindingComponent, mapBindings(paramDataBindingComponent, paramRoot, 6, sIncludes, sViewsWithIds));
    }

    private PlayerFullscreenBinding(View paramRoot, androidx.databinding.DataBindingComponent paramDataBindingComponent, Object[] bindings) {
        super(paramDataBindingComponent, paramRoot, (PlayerControlsBinding) bindings[2], (SurfaceView) bindings[4], (SpinKitView) bindings[5], (AppCompatTextView) bindings[1]);
        if (controlsBinding != null)
            controlsBinding.containingBinding = this;
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        paramRoot.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j = 0;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str1 = this.title;
        // Mask 0x6 is bits 2 and 4, so bit 1 alone leaves the title untouched: flags of 1 give 1 &
        // 6 = 0.
        if ((j & 0x6L) != 0L)
            BindingAdapters.setText(this.titleText, str1);
        // The nested controls get executePendingBindings() on every pass, whatever bits were set.
        this.controlsBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // A pending change in the controls alone is enough for this to return true.
        if (this.controlsBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns 4 and drops any other set bits. Bit 4 passes the 0x6 mask, so the title
            // is rewritten on the next pass.
            this.mDirtyFlags = 4L;
        }
        // The controls' invalidateAll() runs in the same call, before this binding's rebind is
        // requested.
        this.controlsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Only local field 0, the included controls binding, is handled, and other ids are
        // declined.
        if (paramInt1 == 0)
            return onChangeControlsBinding((PlayerControlsBinding) paramObject, paramInt2);
        return false;
    }

    private boolean onChangeControlsBinding(PlayerControlsBinding paramPlayerControlsBinding, int paramInt) {
        // Only property id 0 from the controls is taken. It sets bit 1 and returns true, which
        // lets the pass that follows run the controls' pending bindings.
        if (paramInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner paramLifecycleOwner) {
        super.setLifecycleOwner(paramLifecycleOwner);
        this.controlsBinding.setLifecycleOwner(paramLifecycleOwner);
    }

    @Override
    public final void setTitle(String paramString) {
        this.title = paramString;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
}
