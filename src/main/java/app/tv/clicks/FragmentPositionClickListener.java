/*
 * Category actions for three fragment families, picked by kind; each ends with the dismiss
 * callback. kind 0 and any value other than 1 toggle the lock of the category at the position
 * captured at construction, on a BaseModernTvFragment or a BaseSagaTvFragment. kind 1 uses the
 * long-clicked row on the BaseTvFragment's category list instead. It sends that category to the
 * view model, flips its hide flag in the adapter and refreshes the list.
 */
package app.tv.clicks;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.jalvavia.mytv.ui.tv.BaseModernTvFragment;
import com.jalvavia.mytv.ui.tv.BaseTvFragment;
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;

import app.binding.TvFragmentBinding;

import app.category.Category2;

import app.common.CategoryPlaceholder;

import app.callback.Function1Callback;

import app.check.ArgumentCheckKt;

/**
 * Click handler that runs one of several actions, chosen by {@code kind}.
 */
public final class FragmentPositionClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1Callback identifier;
    public final Fragment executor;
    /**
     * Fixed when the listener is built and read only by kind 0 and the default branch.
     */
    public final int position;

    public FragmentPositionClickListener(Function1Callback identifier, Fragment executor, int position, int kind) {
        this.kind = kind;
        this.identifier = identifier;
        this.executor = executor;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Function1Callback clickWithDismiss2 = identifier;
                BaseModernTvFragment baseModernTVFragment = (BaseModernTvFragment) executor;
                int i11 = position;
                int companion = BaseModernTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$clickWithDismiss", clickWithDismiss2);
                ArgumentCheckKt.checkParameter("this$0", baseModernTVFragment);
                // The lock toggle runs before the callback, so it has been requested by the time
                // the callback fires.
                baseModernTVFragment.toggleCategoryLock(i11);
                clickWithDismiss2.invoke(CategoryPlaceholder.INSTANCE);
                return;
            case 1:
                Function1Callback function1_clickWithDismiss = identifier;
                BaseTvFragment baseTvFragment = (BaseTvFragment) executor;
                int companion2 = BaseTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$clickWithDismiss", function1_clickWithDismiss);
                ArgumentCheckKt.checkParameter("this$0", baseTvFragment);
                ViewDataBinding binding = baseTvFragment.binding;
                ArgumentCheckKt.checkNotNull(binding);
                // The row comes from the category list's recorded long-press position at click
                // time, not from the captured position field.
                int position2 = ((TvFragmentBinding) binding).categoryList.getLongClickedPosition();
                Category2 channelGroup = (Category2) baseTvFragment.getCategoryAdapter().getItem(position2);
                // updateCategory gets the category as read before the flip on the next line.
                // areEqual counts only TRUE as hidden, so TRUE becomes false, while FALSE or null
                // become true.
                baseTvFragment.getCategoryVM().updateCategory(channelGroup);
                ((Category2) baseTvFragment.getCategoryAdapter().items.get(position2)).hide = !ArgumentCheckKt.areEqual(channelGroup.hide, Boolean.TRUE);
                // Redraws the category list so the changed hide flag appears.
                baseTvFragment.getCategoryAdapter().notifyDataSetChanged();
                function1_clickWithDismiss.invoke(CategoryPlaceholder.INSTANCE);
                return;
            default:
                Function1Callback callback = identifier;
                BaseSagaTvFragment baseSagaTVFragment = (BaseSagaTvFragment) executor;
                int i12 = position;
                int companion3 = BaseSagaTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$clickWithDismiss", callback);
                ArgumentCheckKt.checkParameter("this$0", baseSagaTVFragment);
                baseSagaTVFragment.toggleCategoryLock(i12);
                callback.invoke(CategoryPlaceholder.INSTANCE);
                return;
        }
    }
}
