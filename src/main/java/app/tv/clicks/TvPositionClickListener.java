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
    /**
     * category holds the dismiss callback, identifier the fragment, and executor the category
     * position.
     */
    public final Function1Callback category;
    public final BaseTvFragment identifier;
    public final int executor;

    public TvPositionClickListener(Function1Callback category, BaseTvFragment identifier, int executor) {
        this.category = category;
        this.identifier = identifier;
        this.executor = executor;
    }

    @Override
    public final void onClick(View view) {
        Function1Callback clickWithDismiss2 = category;
        BaseTvFragment tv = identifier;
        int i12 = executor;
        int companion3 = BaseTvFragment.Companion;
        ArgumentCheckKt.checkParameter("$clickWithDismiss", clickWithDismiss2);
        ArgumentCheckKt.checkParameter("this$0", tv);
        // The position was fixed when the listener was built, not read at click time.
        tv.toggleCategoryLock(i12);
        // The dismiss callback runs only after the lock has been toggled.
        clickWithDismiss2.invoke(CategoryPlaceholder.INSTANCE);
    }
}
