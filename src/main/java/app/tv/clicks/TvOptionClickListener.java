/*
 * Three menu actions picked by kind. kind 0 toggles the lock of the BaseModernTvFragment's
 * currently selected channel, and kind 1 puts its category list into edit mode; both then run the
 * dismiss callback. Any other kind serves a profile list: identifier is the ProfileAdapter,
 * executor the row's Profile. The click and the clicked view go to the adapter's profile callback
 * when one is set.
 */
package app.tv.clicks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.base.BaseFragment;
import com.jalvavia.mytv.ui.tv.BaseModernTvFragment;
import com.jalvavia.tvmanager.data.Profile;

import app.binding.ModernTvLayoutBinding;

import app.profile.ProfileAdapter;

import app.common.CategoryPlaceholder;

import app.callback.Function1Callback;
import app.callback.ProfileClickCallback;

import app.check.ArgumentCheckKt;

/**
 * Click handler that runs one of several actions, chosen by {@code kind}.
 */
public final class TvOptionClickListener implements View.OnClickListener {
    /**
     * Decides both the action and the runtime types expected in identifier and executor.
     */
    public final int kind;
    public final Object identifier;
    public final Object executor;

    public TvOptionClickListener(Object identifier, int kind, Object executor) {
        this.kind = kind;
        this.identifier = identifier;
        this.executor = executor;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Function1Callback clickWithDismiss2 = (Function1Callback) identifier;
                BaseModernTvFragment baseModernTVFragment = (BaseModernTvFragment) executor;
                int companion = BaseModernTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$clickWithDismiss", clickWithDismiss2);
                ArgumentCheckKt.checkParameter("this$0", baseModernTVFragment);
                // selectedChannelPosition is read at click time, so the lock applies to whichever
                // channel is selected when the option is chosen.
                baseModernTVFragment.toggleChannelLock(baseModernTVFragment.selectedChannelPosition);
                clickWithDismiss2.invoke(CategoryPlaceholder.INSTANCE);
                return;
            case 1:
                Function1Callback clickWithDismiss3 = (Function1Callback) identifier;
                // Typed BaseFragment so the shared binding field can be read.
                BaseFragment tv = (BaseModernTvFragment) executor;
                int companion2 = BaseModernTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$clickWithDismiss", clickWithDismiss3);
                ArgumentCheckKt.checkParameter("this$0", tv);
                ViewDataBinding binding = tv.binding;
                ArgumentCheckKt.checkNotNull(binding);
                ((ModernTvLayoutBinding) binding).categoryList.startEditMode();
                clickWithDismiss3.invoke(CategoryPlaceholder.INSTANCE);
                return;
            default:
                ProfileAdapter profileAdapter = (ProfileAdapter) identifier;
                Profile profile = (Profile) executor;
                ArgumentCheckKt.checkParameter("this$0", profileAdapter);
                ArgumentCheckKt.checkParameter("$item", profile);
                ProfileClickCallback profileClickCallback = profileAdapter.profileClickListener;
                // With no profile callback set, the click is dropped without effect.
                if (profileClickCallback == null) {
                    return;
                }
                ArgumentCheckKt.checkExpressionValue("it", view);
                profileClickCallback.invoke(profile, view);
                return;
        }
    }
}
