package app.tv.clicks;

import android.app.Dialog;
import android.view.View;

import com.jalvavia.mytv.ui.tv.BaseModernTvFragment;
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;

import app.check.ArgumentCheckKt;

/**
 * Hides the given dialog when clicked.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Every value of kind hides the dialog in the same way. The branches differ only in which
     * fragment companion is read.
     */
    public final int kind;
    public final Dialog channelActionDialog;

    public DialogDismissClickListener(Dialog channelActionDialog, int kind) {
        this.kind = kind;
        this.channelActionDialog = channelActionDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Dialog dialog = channelActionDialog;
                int companion = BaseModernTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$dialog", dialog);
                // hide() keeps the dialog instance for reuse instead of dismissing it.
                dialog.hide();
                return;
            default:
                Dialog dialog2 = channelActionDialog;
                int companion2 = BaseSagaTvFragment.Companion;
                ArgumentCheckKt.checkParameter("$dialog", dialog2);
                dialog2.hide();
                return;
        }
    }
}
