package listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The exit dialogs' merged click lambda: kind 1 dismisses the dialog it was given (and nothing
 * else).
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final DialogFragment dialog;

    public DialogDismissListener(int kind, DialogFragment dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
