/*
 * Two menu actions on a BaseTvFragment, picked by kind, each followed by the dismiss callback.
 * kind 0 switches the fragment's category list into edit mode. Any other kind flips the favourite
 * state of the playing channel. It saves the new state through the channel view model and writes
 * the same value into the channel adapter's row at the last clicked position.
 */
package app.tv.clicks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.base.BaseFragment;
import com.jalvavia.mytv.ui.tv.BaseTvFragment;

import app.binding.TvFragmentBinding;

import app.model.channel.ModernChannel;

import app.common.CategoryPlaceholder;

import app.callback.Function1Callback;

import app.check.ArgumentCheckKt;

/**
 * Click handler that runs one of several actions on a {@link BaseTvFragment}, chosen by {@code kind}.
 */
public final class TvActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1Callback identifier;
    public final BaseTvFragment executor;

    public TvActionClickListener(Function1Callback identifier, BaseTvFragment executor, int kind) {
        this.kind = kind;
        this.identifier = identifier;
        this.executor = executor;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Function1Callback clickWithDismiss2 = identifier;
                // Held as BaseFragment so its shared binding field can be read; the binding is
                // then cast to TvFragmentBinding.
                BaseFragment tv = executor;
                int companion = BaseTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$clickWithDismiss", clickWithDismiss2);
                ArgumentCheckKt.checkParameter("this$0", tv);
                ViewDataBinding binding = tv.binding;
                ArgumentCheckKt.checkNotNull(binding);
                ((TvFragmentBinding) binding).categoryList.startEditMode();
                clickWithDismiss2.invoke(CategoryPlaceholder.INSTANCE);
                return;
            default:
                Function1Callback callback = identifier;
                BaseTvFragment basetvFragment = executor;
                int companion2 = BaseTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$clickWithDismiss", callback);
                ArgumentCheckKt.checkParameter("this$0", basetvFragment);
                // Only TRUE counts as a favourite, so TRUE gives false, while FALSE or null give
                // true.
                boolean newState = !ArgumentCheckKt.areEqual(basetvFragment.getPlayedChannel().favourite, Boolean.TRUE);
                // The adapter row is chosen by channelFocusState.lastClickedItemPosition, not by
                // the played channel, so both must refer to the same channel for the list to match
                // what was saved.
                basetvFragment.getChannelVM().setFavourite(newState, basetvFragment.getPlayedChannel());
                ((ModernChannel) basetvFragment.getChannelAdapter().items.get(basetvFragment.channelFocusState.lastClickedItemPosition)).channel.favourite = newState;
                callback.invoke(CategoryPlaceholder.INSTANCE);
                return;
        }
    }
}
