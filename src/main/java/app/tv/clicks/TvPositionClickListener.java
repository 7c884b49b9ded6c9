/*
 * Locks or unlocks one category on a BaseTvFragment and then runs the dismiss callback. The
 * position is fixed when the listener is built, so each row needs its own listener, and later
 * reordering of the list does not change which category is toggled.
 */
package app.tv.clicks;

import android.view.View;

import com.jalvavia.mytv.ui.tv.BaseTvFragment;

import app.common.CategoryPlaceholder;

import app.callback.Function1Callback;

import app.check.ArgumentCheckKt;

/**
 * Toggles the category lock at a fixed position and runs the dismiss callback.
 */
public final class TvPositionClickListener implements View.OnClickListener {
    public final Function1Callback clickWithDismiss;
    public final BaseTvFragment fragment;
    public final int position;

    public TvPositionClickListener(Function1Callback clickWithDismiss, BaseTvFragment fragment, int position) {
        this.clickWithDismiss = clickWithDismiss;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function1Callback clickWithDismiss2 = clickWithDismiss;
        BaseTvFragment tv = fragment;
        int i12 = position;
        int companion3 = BaseTvFragment.Companion;
        ArgumentCheckKt.checkParameter("$clickWithDismiss", clickWithDismiss2);
        ArgumentCheckKt.checkParameter("this$0", tv);
        tv.toggleCategoryLock(i12);
        // Runs after the lock toggle and receives the CategoryPlaceholder singleton instead of a
        // value.
        clickWithDismiss2.invoke(CategoryPlaceholder.INSTANCE);
    }
}
