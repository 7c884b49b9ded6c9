/*
 * Runs one of three actions from a click; kind decides how identifier and executor are cast. kind
 * 0 puts a BaseModernTvFragment's channel list into edit mode, and kind 1 navigates that fragment
 * to its category details page; both then run the dismiss callback. Any other kind treats
 * identifier as a SeriesInfoFragment and executor as a Series. It adds the series to favourites,
 * shows a snackbar, switches the favourite button to the delete label and sets the loading flag,
 * mirroring FavouriteClickListener's remove branch.
 */
package app.tv.clicks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;
import com.jalvavia.base.BaseFragment;
import com.jalvavia.mytv.ui.series.info.SeriesInfoFragment;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.mytv.ui.tv.BaseModernTvFragment;
import com.jalvavia.tvmanager.data.series.Series;

import app.binding.ModernTvLayoutBinding;
import app.binding.SeriesInfoBinding;

import app.perf.SharedUtils;

import app.common.CategoryPlaceholder;

import app.callback.Function1Callback;

import app.check.ArgumentCheckKt;

/**
 * Click handler that runs one of several actions, chosen by {@code kind}.
 */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Must match what identifier and executor actually hold; otherwise the casts in onClick throw
     * ClassCastException.
     */
    public final int kind;
    public final Object identifier;
    public final Object executor;

    public FragmentClickListener(Object identifier, int kind, Object executor) {
        this.kind = kind;
        this.identifier = identifier;
        this.executor = executor;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Function1Callback clickWithDismiss2 = (Function1Callback) identifier;
                // The cast still requires a BaseModernTvFragment; the variable is typed
                // BaseFragment so the shared binding field can be read.
                BaseFragment baseModernTvFragment = (BaseModernTvFragment) executor;
                int companion = BaseModernTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$clickWithDismiss", clickWithDismiss2);
                ArgumentCheckKt.checkParameter("this$0", baseModernTvFragment);
                ViewDataBinding binding = baseModernTvFragment.binding;
                // The binding is cast to ModernTvLayoutBinding, so this branch only fits a
                // fragment whose layout is that one.
                ArgumentCheckKt.checkNotNull(binding);
                ((ModernTvLayoutBinding) binding).channelList.startEditMode();
                clickWithDismiss2.invoke(CategoryPlaceholder.INSTANCE);
                return;
            case 1:
                Function1Callback clickWithDismiss3 = (Function1Callback) identifier;
                BaseModernTvFragment baseModernTVFragment2 = (BaseModernTvFragment) executor;
                int companion2 = BaseModernTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$clickWithDismiss", clickWithDismiss3);
                ArgumentCheckKt.checkParameter("this$0", baseModernTVFragment2);
                // No bundle is passed here, unlike the channel page navigation, which carries the
                // channel.
                SharedUtils.navigateTo(baseModernTVFragment2, baseModernTVFragment2.getCategoryDetailsPageId(), null, 14);
                clickWithDismiss3.invoke(CategoryPlaceholder.INSTANCE);
                return;
            default:
                SeriesInfoFragment infoFragment = (SeriesInfoFragment) identifier;
                Series series = (Series) executor;
                ArgumentCheckKt.checkParameter("this$0", infoFragment);
                SeriesVM seriesVm = infoFragment.getSeriesVm();
                ArgumentCheckKt.checkExpressionValue("series", series);
                seriesVm.insertFavSeries(series);
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(infoFragment.W(), series.name + " added to Favourite category...", 0).show();
                ViewDataBinding infoBinding = infoFragment.infoBinding;
                // Once the series is a favourite the button offers removal, so its text becomes
                // the delete label; FavouriteClickListener's series branch switches it back.
                ArgumentCheckKt.checkNotNull(infoBinding);
                ((SeriesInfoBinding) infoBinding).favButton.setText("Delete Fav");
                infoFragment.getSeriesVm().isLoading.setValue(Boolean.TRUE);
                return;
        }
    }
}
