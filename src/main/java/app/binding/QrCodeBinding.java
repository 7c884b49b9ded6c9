/*
 * Binds a screen with a MAC text and a security code text. It maps 14 view slots, clears the tags
 * on the three tagged views, and on each pass writes fixed labels into whichever texts the dirty
 * bits select. In this class only invalidateAll raises a bit, and the bit it raises writes both
 * texts.
 */
package app.binding;

import android.view.View;

import app.adapters.BindingAdapters;

import com.jalvavia.mytv.formula_mobile.mobile.R;

public final class QrCodeBinding extends QrCodeBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 3 to 13. Slots 0 to 2 are the tagged root and the two texts, giving 14
        // slots.
        sViewsWithIds.put(R.id.qr_code, 3);
        sViewsWithIds.put(R.id.guideline37, 4);
        sViewsWithIds.put(R.id.guideline38, 5);
        sViewsWithIds.put(R.id.guideline40, 6);
        sViewsWithIds.put(R.id.qr_code_text, 7);
        sViewsWithIds.put(R.id.web_header, 8);
        sViewsWithIds.put(R.id.sub_header, 9);
        sViewsWithIds.put(R.id.rule_1, 10);
        sViewsWithIds.put(R.id.rule_2, 11);
        sViewsWithIds.put(R.id.rule_3, 12);
        sViewsWithIds.put(R.id.guideline41, 13);
    }

    public QrCodeBinding(@androidx.annotation.NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private QrCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags of the root and both texts once mapBindings has found them.
        this.macText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.securityCodeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * 0x4 lies in both masks, 0x5 and 0x6, so a full rebind writes both texts.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Example: flags 0x4 make both 0x4 & 0x5 and 0x4 & 0x6 non-zero, so both labels are set; flags
     * of 0x1 alone would set only the MAC text.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String macLabel = null;
        java.lang.String securityLabel = null;
        // The labels are string literals, so every pass writes the same text no matter what else
        // has changed.
        if ((dirtyFlags & 0x5L) != 0) {
            macLabel = "Mac: null";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            securityLabel = "Security Code: null";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(this.macText, macLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.securityCodeText, securityLabel);
        }
    }
    // bit 0: mac text, bit 1: security code text, bit 2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
