/*
 * Opens the channel page from a channel action dialog for either of two fragment families, then
 * hides the dialog. kind 0 expects identifier to be a Channel and executor a BaseModernTvFragment.
 * Any other value expects a ModernChannel and a BaseSagaTvFragment. Both paths bundle the channel
 * under "channel", call SharedUtils.navigateTo with that fragment's own channel page id, and hide
 * the dialog afterwards.
 */
package app.tv.clicks;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalvavia.mytv.ui.tv.BaseModernTvFragment;
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;
import com.jalvavia.tvmanager.data.Channel;

import app.model.channel.ModernChannel;

import app.perf.SharedUtils;

import app.check.ArgumentCheckKt;

/**
 * Opens the channel page for a channel and hides the dialog; the fragment kind is chosen by {@code kind}.
 */
public final class ChannelDialogClickListener implements View.OnClickListener {
    /**
     * Must agree with the runtime types of identifier and executor; a mismatch fails at the casts
     * in onClick with a ClassCastException.
     */
    public final int kind;
    /**
     * Typed as Object because its class depends on kind.
     */
    public final Object identifier;
    public final Fragment executor;
    public final Dialog channelActionDialog;

    public ChannelDialogClickListener(Object identifier, Fragment executor, Dialog channelActionDialog, int kind) {
        this.kind = kind;
        this.identifier = identifier;
        this.executor = executor;
        this.channelActionDialog = channelActionDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // In this family the channel is already the parcelable data type, so it is bundled
                // as is.
                Channel channel = (Channel) identifier;
                BaseModernTvFragment baseModernTVFragment = (BaseModernTvFragment) executor;
                Dialog dialog = channelActionDialog;
                int companion = BaseModernTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$channel", channel);
                ArgumentCheckKt.checkParameter("this$0", baseModernTVFragment);
                ArgumentCheckKt.checkParameter("$dialog", dialog);
                Bundle bundle = new Bundle();
                bundle.putParcelable("channel", channel);
                SharedUtils.navigateTo(baseModernTVFragment, baseModernTVFragment.getChannelPageId(), bundle, 12);
                dialog.hide();
                return;
            default:
                // The saga family holds a ModernChannel, so its inner channel field is bundled,
                // giving the receiver the same kind of value as case 0.
                ModernChannel modernChannel = (ModernChannel) identifier;
                BaseSagaTvFragment baseSagaTVFragment = (BaseSagaTvFragment) executor;
                Dialog dialog2 = channelActionDialog;
                int companion2 = BaseSagaTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$channel", modernChannel);
                ArgumentCheckKt.checkParameter("this$0", baseSagaTVFragment);
                ArgumentCheckKt.checkParameter("$dialog", dialog2);
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("channel", modernChannel.channel);
                // The page id is read from the fragment's page-id holder; apart from that this
                // call matches case 0's navigation.
                SharedUtils.navigateTo(baseSagaTVFragment, baseSagaTVFragment.getPageIds().channelPageId, bundle2, 12);
                dialog2.hide();
                return;
        }
    }
}
