/*
 * Binds a row with an icon, a title and a subtitle from an IconTextItem, resolving the item's
 * resource ids through a Context. setItem and setContext each store their value, set a dirty bit
 * and call n(). When any of bits 1, 2 or 4 is set, d() takes and clears the bits, looks up both
 * strings and the drawable, and writes all three views together. Both inputs matter: without a
 * Context, every view is written with null.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import settings.IconTextItem;

public final class IconTextBinding extends IconTextBindingBase {

    /**
     * Bit 1 marks a new item, bit 2 a new context and bit 4 the full pass from i().
     */
    public long mDirtyFlags = -1L;

    public IconTextBinding(View paramRoot, androidx.databinding.DataBindingComponent paramDataBindingComponent) {
        // Four slots are used: the root at 0, the icon at 1, the title at 2 and the subtitle at 3,
        // as the private constructor reads them.
        this(paramRoot, paramDataBindingComponent, mapBindings(paramDataBindingComponent, paramRoot, 4, null, null));
    }

    private IconTextBinding(View paramRoot, androidx.databinding.DataBindingComponent paramDataBindingComponent, Object[] bindings) {
        super(paramDataBindingComponent, paramRoot, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        paramRoot.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public final void d() {
        long j = 0;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IconTextItem item = this.item;
        Context context = this.context;
        String stringItemTitleTextPull = null;
        String stringItemSubtitleTextPull = null;
        Drawable contextDrawableItemIconPull = null;

        // Mask 0x7 takes any of the three bits, so a change to either input rebuilds all three
        // views.
        if ((j & 0x7L) != 0L) {
            Integer itemTitleRes = null;
            Integer itemSubtitleRes = null;
            Integer itemIntegerIcon = null;

            if (item != null) {
                itemTitleRes = item.titleRes;
                itemSubtitleRes = item.subtitleRes;
                itemIntegerIcon = item.iconRes;
            }

            // A null item or a null resource id becomes 0; a null subtitle or icon is not looked up.
            int titleResId = (itemTitleRes) == null ? 0 : (itemTitleRes);

            int subtitleResId = (itemSubtitleRes) == null ? 0 : (itemSubtitleRes);

            int itemIntegerIconPull = (itemIntegerIcon) == null ? 0 : (itemIntegerIcon);

            // Without a Context all three values stay null, and the views below are still written
            // with those nulls.
            if (context != null) {
                stringItemTitleTextPull = context.getString(titleResId);
                stringItemSubtitleTextPull = itemSubtitleRes == null ? null : context.getString(subtitleResId);
                contextDrawableItemIconPull = itemIntegerIcon == null ? null : context.getDrawable(itemIntegerIconPull);
            }
        }
        // This is the same mask as above, so the views are written exactly when the values were
        // computed.
        if ((j & 0x7L) != 0L) {

            this.icon.setImageDrawable(contextDrawableItemIconPull);
            BindingAdapters.setText(this.titleText, stringItemTitleTextPull);
            BindingAdapters.setText(this.subtitleText, stringItemSubtitleTextPull);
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
            // This assigns 4 instead of OR-ing. Because 4 alone passes the 0x7 mask, the next d()
            // rebuilds every view.
            this.mDirtyFlags = 4L;
        }
        n();
    }

    @Override
    public final boolean l(int paramInt1, int paramInt2, Object paramObject) {
        return false;
    }

    @Override
    public final void setContext(Context paramContext) {
        this.context = paramContext;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        b(9);
        n();
    }

    @Override
    public final void setItem(IconTextItem paramIconTextItem) {
        this.item = paramIconTextItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        b(38);
        n();
    }
}
