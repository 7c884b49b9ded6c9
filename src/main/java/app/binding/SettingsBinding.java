/*
 * setSettingsItem and setContext each store a value and raise their own dirty bit. executeBindings
 * turns the item's integer resource ids into strings through the context and writes both texts
 * whenever any of the three bits is set. Both inputs are needed for text to appear: with no
 * context, or no id, the matching text is set to null. The view slots come from three tagged views
 * and three ids.
 */
package app.binding;

import android.view.View;

import app.adapters.BindingAdapters;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/**
 * Binds the settings screen: the header shows the highlighted row's title and description, resolved
 * from its resource ids through a context.
 */
public final class SettingsBinding extends AppSettingsBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 come from these ids. Slots 0 to 2 are the tagged root and the two texts, so
        // mapBindings is given 6 slots.
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.settings_list, 4);
        sViewsWithIds.put(R.id.guideline54, 5);
    }

    public SettingsBinding(@androidx.annotation.NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.jalvavia.customview.smartlistview.SmartListView) bindings[4]
            );
        this.description.setTag(null);
        this.title.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, so the first pass sees bit 0x4 and writes both texts.
        invalidateAll();
    }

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

    /**
     * Stores the item before raising bit 0x1. Because executeBindings tests the mask 0x7, this one
     * bit rewrites both texts.
     */
    @Override
    public final void setSettingsItem(@androidx.annotation.Nullable settings.IconTextItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }
    /**
     * The context is used only to turn ids into strings. Setting it alone also rewrites both
     * texts, since bit 0x2 is in the mask 0x7.
     */
    @Override
    public final void setContext(@androidx.annotation.Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a setter called during this pass keeps its
     * bit for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        settings.IconTextItem item = mItem;
        android.content.Context context = mContext;
        java.lang.String descriptionJavaLangObjectNull = null;
        java.lang.String titleJavaLangObjectNull;

        // Item, context and full rebind together make 0x7, so a change to any of them recomputes
        // both strings; there is no refresh for one text alone.
        if ((dirtyFlags & 0x7L) != 0) {
                java.lang.Integer itemTitleRes;
                java.lang.Integer itemSummaryRes;
                // A null item leaves both ids null, which later gives null for both texts.
                if (item != null) {
                    itemTitleRes = item.titleRes;
                    itemSummaryRes = item.summaryRes;
                }
                else {
                    itemTitleRes = null;
                    itemSummaryRes = null;
                }

                // missing resource ids fall back to 0, and are not looked up
                int summaryRes = 0;
                int titleRes = itemTitleRes == null ? 0 : itemTitleRes.intValue();
                if (itemSummaryRes != null) {
                    summaryRes = itemSummaryRes;
                }
                // Example: with both ids and a context, both strings come from getString. An item
                // with only a title id gives a title and a null description. Without a context
                // both are null, because the description keeps its initial null and the title is
                // set to null.
                if (context != null) {
                    titleJavaLangObjectNull = itemTitleRes == null ? null : context.getString(titleRes);
                    descriptionJavaLangObjectNull = itemSummaryRes == null ? null : context.getString(summaryRes);
                }
                else {
                    titleJavaLangObjectNull = null;
                }
        }
        else {
            // When no bit is set the title is null, but it is never written, because the same mask
            // guards the setText calls.
            titleJavaLangObjectNull = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both texts are written in the same pass, and null values are passed to
            // BindingAdapters.setText as well.
            BindingAdapters.setText(this.description, descriptionJavaLangObjectNull);
            BindingAdapters.setText(this.title, titleJavaLangObjectNull);
        }
    }
    // bit 0: item, bit 1: context, bit 2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
