/*
 * Abstract base for channel bindings. It stores five action buttons passed to its constructor and
 * declares setters for the bound Channel and list position. ChannelEditBinding implements those
 * setters to record the value and schedule a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.tvmanager.data.Channel;

public abstract class ChannelBindingBase extends ViewDataBinding {
    public static final int defaultIndex = 0;
    /**
     * These are plain fields written by the setters, and ChannelEditBinding.d() reads both on each
     * pass.
     */
    public int position;
    public Channel channel;
    public final MaterialButton editButton;
    public final MaterialButton favoriteButton;
    public final MaterialButton hideButton;
    public final MaterialButton lockButton;
    public final MaterialButton moveButton;

    public ChannelBindingBase(Object paramObject, View paramRoot, MaterialButton editButton, MaterialButton favoriteButton, MaterialButton hideButton, MaterialButton lockButton, MaterialButton moveButton) {
        super(paramObject, paramRoot, 0);
        this.editButton = editButton;
        this.favoriteButton = favoriteButton;
        this.hideButton = hideButton;
        this.lockButton = lockButton;
        this.moveButton = moveButton;
    }

    public abstract void setChannel(Channel paramChannel);

    public abstract void setPosition(int paramInteger);
}
