/*
 * Sends one channel from a dialog on a BaseTvFragment to the fragment's navigator, then hides the
 * dialog. The channel's inner data goes into a Bundle under "channel", navigation is requested
 * with the F3 key code, and the dialog is hidden only after that request.
 */
package app.tv.clicks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.jalvavia.mytv.ui.tv.BaseTvFragment;

import app.model.channel.ModernChannel;

import app.check.ArgumentCheckKt;

/**
 * Click handler for a channel entry of a {@link BaseTvFragment} dialog.
 */
public final class ChannelBundleClickListener implements View.OnClickListener {
    public final ModernChannel channel;
    public final BaseTvFragment fragment;
    public final Dialog dialog;

    public ChannelBundleClickListener(ModernChannel channel, BaseTvFragment fragment, Dialog dialog) {
        this.channel = channel;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ModernChannel channel = this.channel;
        BaseTvFragment tv = this.fragment;
        Dialog dialog = this.dialog;
        int companion = BaseTvFragment.Companion;
        ArgumentCheckKt.checkParameter("$channel", channel);
        ArgumentCheckKt.checkParameter("this$0", tv);
        ArgumentCheckKt.checkParameter("$dialog", dialog);
        Bundle bundle = new Bundle();
        // The wrapped channel object is stored, not the ModernChannel around it.
        bundle.putParcelable("channel", channel.channel);
        // The channel's guide, as F3 opens it for the playing channel.
        tv.getNavigator().navigate(KeyEvent.KEYCODE_F3, bundle);
        // hide leaves the Dialog object intact, so the same instance can be shown again.
        dialog.hide();
    }
}
