/*
 * Closes a category action dialog from a click. The dialog is captured when the listener is built
 * and hidden on every click. Because hide keeps the Dialog object, that one instance can be shown
 * again later with its listeners still attached.
 */
package app.tv.clicks;

import android.app.Dialog;
import android.view.View;

import com.jalvavia.mytv.ui.tv.BaseModernTvFragment;
import com.jalvavia.mytv.ui.tv.BaseTvFragment;
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;

import app.check.ArgumentCheckKt;

/**
 * Hides the given dialog when clicked.
 */
public final class DialogHideClickListener implements View.OnClickListener {
    /**
     * Every value of kind hides the same dialog. The branches differ only in which fragment
     * companion is read.
     */
    public final int kind;
    /**
     * The only dialog this listener ever acts on; each click hides this same instance.
     */
    public final Dialog categoryActionDialog;

    /**
     * kind 0, kind 1 and any other value all reach the same hide call, so callers may pass any
     * int.
     */
    public DialogHideClickListener(Dialog categoryActionDialog, int kind) {
        this.kind = kind;
        this.categoryActionDialog = categoryActionDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Dialog dialog = categoryActionDialog;
                int companion = BaseModernTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$dialog", dialog);
                dialog.hide();
                return;
            case 1:
                Dialog dialog2 = categoryActionDialog;
                int companion2 = BaseTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$dialog", dialog2);
                dialog2.hide();
                return;
            default:
                Dialog dialog3 = categoryActionDialog;
                int companion3 = BaseSagaTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$dialog", dialog3);
                dialog3.hide();
                return;
        }
    }
}
