/*
 * Binds an episode tile. setInfo stores an episode and raises bit 0x2. executeBindings then copies
 * the episode name into titleText and passes the poster to ViewTextUtils.loadImage for
 * posterImage. Only three tagged views are mapped, with no id table, and each pass writes both
 * views together.
 */
package app.binding;

import android.view.View;

import app.adapters.BindingAdapters;
import app.util.ViewTextUtils;

import com.jalvavia.mytv.formula_mobile.mobile.R;

public final class ShapedImageBinding extends ShapedImageBindingBase {

    public ShapedImageBinding(@androidx.annotation.NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // No id map is passed; the three slots are the tagged root, the title text and the poster
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ShapedImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags on all three mapped views after lookup.
        this.titleText.setTag(null);
        this.posterImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * 0x4 falls inside the mask 0x6, so the first pass fills both the name and the poster.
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

    /**
     * Stores the episode before raising 0x2, which is in the mask 0x6, so the next pass rewrites
     * both views.
     */
    @Override
    public final void setInfo(@androidx.annotation.Nullable app.model.series.Episode Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a setInfo during the pass keeps its bit for
     * the next one.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.series.Episode info = mInfo;
        java.lang.String infoEpisodeName = null;
        java.lang.String infoPoster = null;

        // Example: setInfo(e) leaves flags 0x2, and 0x2 & 0x6 is 2, so e.episodeName and e.poster
        // are read. A null episode leaves both values null, and those nulls are still passed to
        // setText and loadImage.
        if ((dirtyFlags & 0x6L) != 0) {
                if (info != null) {
                    infoEpisodeName = info.episodeName;
                    infoPoster = info.poster;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.titleText, infoEpisodeName);
            ViewTextUtils.loadImage(this.posterImage, infoPoster);
        }
    }
    // bit 1: info, bit 2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
