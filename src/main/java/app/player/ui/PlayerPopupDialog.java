/*
 * Holds a PlayerPopupBinding together with its Dialog as one immutable value. equals compares both
 * fields with f_2.a, hashCode combines them as the dialog hash plus 31 times the binding hash, and
 * toString prints both fields.
 */
package app.player.ui;

import android.app.Dialog;

import app.binding.PlayerPopupBinding;

import rf.f_2;

public final class PlayerPopupDialog {
    public final PlayerPopupBinding binding;
    public final Dialog dialog;

    public PlayerPopupDialog(PlayerPopupBinding binding, Dialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerPopupDialog)) {
            return false;
        }
        PlayerPopupDialog playerPopupDialog = (PlayerPopupDialog) obj;
        if (!f_2.a(this.binding, playerPopupDialog.binding) || !f_2.a(this.dialog, playerPopupDialog.dialog)) {
            return false;
        }
        return true;
    }

    /**
     * Both fields are dereferenced here, so neither may be null when the object is hashed.
     */
    public final int hashCode() {
        return this.dialog.hashCode() + (this.binding.hashCode() * 31);
    }

    public final String toString() {
        PlayerPopupBinding popupBinding = this.binding;
        Dialog dialog = this.dialog;
        StringBuilder sb = new StringBuilder();
        sb.append("PlayerPopupDialog(binding=");
        sb.append(popupBinding);
        sb.append(", dialog=");
        sb.append(dialog);
        sb.append(")");
        return sb.toString();
    }
}
