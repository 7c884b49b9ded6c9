/*
 * Binds the channel edit layout, which nests an item_channel binding in slot 1 beside five action
 * buttons. setChannel and setPosition store their value, set a dirty bit and call n(). d() then
 * takes and clears the bits and passes down to the nested binding only the values that changed,
 * then calls e() on it. i(), g() and o() also reach into the nested binding, so the two stay in
 * step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.Channel;

public final class ChannelEditBinding extends ChannelBindingBase {

    public static final ViewDataBinding.d_2 sIncludes = new ViewDataBinding.d_2(11);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.a(0, new String[]{"item_channel"}, new int[]{1}, new int[]{R.layout.item_channel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.move, 3);
        sViewsWithIds.put(R.id.favorite, 4);
        sViewsWithIds.put(R.id.lock, 5);
        sViewsWithIds.put(R.id.hide, 6);
        sViewsWithIds.put(R.id.edit_channel, 7);
        sViewsWithIds.put(R.id.guideline5, 8);
        sViewsWithIds.put(R.id.guideline6, 9);
        sViewsWithIds.put(R.id.guideline7, 10);
    }

    /**
     * Bit 1 marks a new position, bit 2 a new channel and bit 4 the full pass set by i(). The
     * starting -1 lasts only until the constructor calls i().
     */
    public long mDirtyFlags = -1L;
    public final ItemChannelBinding mboundView1;

    public ChannelEditBinding(View paramRoot, androidx.databinding.DataBindingComponent paramDataBindingComponent) {
        this(paramRoot, paramDataBindingComponent, ViewDataBinding.k(paramDataBindingComponent, paramRoot, 11, sIncludes, sViewsWithIds));
    }

    private ChannelEditBinding(View paramRoot, androidx.databinding.DataBindingComponent paramDataBindingComponent, Object[] bindings) {
        super(paramDataBindingComponent, paramRoot, (MaterialButton) bindings[7], (MaterialButton) bindings[4], (MaterialButton) bindings[6], (MaterialButton) bindings[5], (MaterialButton) bindings[3]);
        // Slot 1 holds the nested item_channel binding that the static block registers.
        mboundView1 = (ItemChannelBinding) bindings[1];
        if (mboundView1 != null)
            mboundView1.j = this;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // The fields are read after the flags are cleared, so a setter that runs in between leaves
        // its bit set for the next d().
        int i = this.position;
        Channel channel = this.channel;
        // Mask 0x6 covers bit 2 (channel) and bit 4 (full pass). After setPosition alone the flags
        // are 1, and 1 & 6 is 0, so the channel is not pushed again.
        if ((j & 0x6L) != 0L)
            this.mboundView1.setChannel(channel);
        // Mask 0x5 covers bit 1 (position) and bit 4. After setChannel alone the flags are 2, and
        // 2 & 5 is 0, so the position is skipped.
        if ((j & 0x5L) != 0L)
            this.mboundView1.setPosition(i);
        // The nested binding gets e() on every pass, even when none of this binding's bits were
        // set.
        this.mboundView1.e();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // Pending work in the nested binding also counts, so this can return true while this
        // binding's own flags are all clear.
        if (this.mboundView1.g())
            return true;
        return false;
    }

    @Override
    public final void i() {
        synchronized (this) {
            // This assigns 4 instead of OR-ing, which drops bits 1 and 2. Bit 4 alone passes both
            // masks in d(), so both values are still pushed.
            this.mDirtyFlags = 4L;
        }
        // The nested binding is reset in the same call, before n() runs.
        this.mboundView1.i();
        n();
    }

    @Override
    public final boolean l(int paramInt1, int paramInt2, Object paramObject) {
        return false;
    }

    @Override
    public final void o(androidx.lifecycle.LifecycleOwner paramLifecycleOwner) {
        super.o(paramLifecycleOwner);
        this.mboundView1.o(paramLifecycleOwner);
    }

    @Override
    public final void setChannel(Channel paramChannel) {
        this.channel = paramChannel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        b(4);
        n();
    }

    @Override
    public final void setPosition(int paramInt) {
        this.position = paramInt;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        b(31);
        n();
    }
}
