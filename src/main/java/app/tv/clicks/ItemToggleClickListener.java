/*
 * Flips the hidden state of the long-pressed category, then runs the dismiss callback, for either
 * of two fragment families chosen by kind. Both branches read the long-clicked position from the
 * fragment's category list and pass that category to the view model's updateCategory. They then
 * invert its hide flag in the adapter's items and refresh the adapter. kind 0 reads the list
 * through a BaseModernTvFragment's binding. Any other kind goes through a BaseSagaTvFragment's
 * tvBinding and checks each step for null.
 */
package app.tv.clicks;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.ui.tv.BaseModernTvFragment;
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;

import app.binding.ModernTvLayoutBinding;
import app.binding.TvFragmentBinding;

import app.category.Category2;

import app.common.CategoryPlaceholder;

import app.callback.Function1Callback;

import app.check.ArgumentCheckKt;

/**
 * Toggles the hidden state of the long-clicked category; the fragment kind is chosen by {@code kind}.
 */
public final class ItemToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1Callback identifier;
    public final Fragment executor;

    public ItemToggleClickListener(Function1Callback identifier, Fragment executor, int position, int kind) {
        this.kind = kind;
        this.identifier = identifier;
        this.executor = executor;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Function1Callback clickWithDismiss2 = identifier;
                BaseModernTvFragment baseModernTVFragment = (BaseModernTvFragment) executor;
                int companion = BaseModernTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$clickWithDismiss", clickWithDismiss2);
                ArgumentCheckKt.checkParameter("this$0", baseModernTVFragment);
                ViewDataBinding binding = baseModernTVFragment.binding;
                ArgumentCheckKt.checkNotNull(binding);
                // The row recorded on the category list by the last long press, read when the menu
                // option is clicked.
                int position2 = ((ModernTvLayoutBinding) binding).categoryList.getLongClickedPosition();
                Category2 channelGroup = (Category2) baseModernTVFragment.getCategoryAdapter().getItem(position2);
                // The view model receives the category before its flag changes. The flip then
                // treats only TRUE as hidden, so TRUE gives false, while FALSE or null give true.
                baseModernTVFragment.getCategoryVm().updateCategory(channelGroup);
                ((Category2) baseModernTVFragment.getCategoryAdapter().items.get(position2)).hide = !ArgumentCheckKt.areEqual(channelGroup.hide, Boolean.TRUE);
                // notifyDataSetChanged redraws the rows so the new hide state shows.
                baseModernTVFragment.getCategoryAdapter().notifyDataSetChanged();
                clickWithDismiss2.invoke(CategoryPlaceholder.INSTANCE);
                return;
            default:
                Function1Callback callback = identifier;
                BaseSagaTvFragment basesagaTVFragment = (BaseSagaTvFragment) executor;
                int companion2 = BaseSagaTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$clickWithDismiss", callback);
                ArgumentCheckKt.checkParameter("this$0", basesagaTVFragment);
                TvFragmentBinding tvBinding = basesagaTVFragment.tvBinding;
                SmartListView smartListView;
                Integer position3;
                // position3 is null when either tvBinding or its categoryList is absent, and that
                // null reaches checkNotNull before any adapter lookup.
                if (tvBinding != null && (smartListView = tvBinding.categoryList) != null) {
                    position3 = smartListView.getLongClickedPosition();
                } else {
                    position3 = null;
                }
                ArgumentCheckKt.checkNotNull(position3);
                // Auto-unboxes the Integer so it can index getItem and items.get.
                int intValue = position3;
                Category2 channelGroup2 = (Category2) basesagaTVFragment.getCategoryAdapter().getItem(intValue);
                basesagaTVFragment.getCategoryVm().updateCategory(channelGroup2);
                // Uses the same flip rule as case 0: only an exact TRUE counts as hidden, so a
                // null flag becomes true.
                basesagaTVFragment.getCategoryAdapter().items.get(intValue).hide = !ArgumentCheckKt.areEqual(channelGroup2.hide, Boolean.TRUE);
                basesagaTVFragment.getCategoryAdapter().notifyDataSetChanged();
                callback.invoke(CategoryPlaceholder.INSTANCE);
                return;
        }
    }
}
