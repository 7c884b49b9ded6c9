/*
 * Handles favourite-related clicks for TV and series screens; kind decides how the two untyped
 * fields are read. kind 0 and 1 treat identifier as a dismiss callback and executor as a
 * BaseTvFragment. kind 1 opens the channel at the focused position and then runs the callback. Any
 * other kind treats identifier as a SeriesInfoFragment and executor as a Series. It removes that
 * series from favourites through the view model, shows a snackbar, relabels the favourite button
 * and sets the loading flag.
 */
package app.tv.clicks;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.snackbar.Snackbar;
import com.jalvavia.mytv.ui.series.info.SeriesInfoFragment;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.mytv.ui.tv.BaseTvFragment;
import com.jalvavia.tvmanager.data.series.Series;

import app.binding.SeriesInfoBinding;

import app.common.CategoryPlaceholder;

import app.callback.Function1Callback;

import app.check.ArgumentCheckKt;

/**
 * Click handler that runs one of several actions, chosen by {@code kind}.
 */
public final class FavouriteClickListener implements View.OnClickListener {
    /**
     * Must match the runtime types held in identifier and executor, or the casts in onClick throw
     * ClassCastException.
     */
    public final int kind;
    public final Object identifier;
    public final Object executor;

    public FavouriteClickListener(Object identifier, int kind, Object executor) {
        this.kind = kind;
        this.identifier = identifier;
        this.executor = executor;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
        case 0:
        Function1Callback clickWithDismiss2 = (Function1Callback) identifier;
        BaseTvFragment tv = (BaseTvFragment) executor;
        int companion = BaseTvFragment.Companion;
        ArgumentCheckKt.checkParameter("$clickWithDismiss", clickWithDismiss2);
        ArgumentCheckKt.checkParameter("this$0", tv);
        tv.getNavigator();
        throw null;
        case 1:
        Function1Callback clickWithDismiss3 = (Function1Callback) identifier;
        BaseTvFragment basetvFragment = (BaseTvFragment) executor;
        int companion2 = BaseTvFragment.Companion;
        ArgumentCheckKt.checkParameter("$clickWithDismiss", clickWithDismiss3);
        ArgumentCheckKt.checkParameter("this$0", basetvFragment);
        // Opens the channel the focus state marks as selected, not a position taken from the
        // clicked view.
        basetvFragment.openChannel(basetvFragment.channelFocusState.selectedPosition);
        // The callback runs only after openChannel and receives the CategoryPlaceholder singleton
        // instead of any data.
        clickWithDismiss3.invoke(CategoryPlaceholder.INSTANCE);
        return;
        default:
        SeriesInfoFragment infoFragment = (SeriesInfoFragment) identifier;
        Series series = (Series) executor;
        ArgumentCheckKt.checkParameter("this$0", infoFragment);
        SeriesVM seriesVm = infoFragment.getSeriesVm();
        ArgumentCheckKt.checkExpressionValue("series", series);
        seriesVm.deleteFavSeries(series);
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(infoFragment.W(), series.name + " deleted to Favourite category...", 0).show();
        ViewDataBinding infoBinding = infoFragment.infoBinding;
        // With the series removed, the button now offers the add action, so its label changes;
        // FragmentClickListener's series branch sets the reverse label.
        ArgumentCheckKt.checkNotNull(infoBinding);
        ((SeriesInfoBinding) infoBinding).favButton.setText("Add Fav");
        infoFragment.getSeriesVm().isLoading.setValue(Boolean.TRUE);
        return;
        }
    }
}
