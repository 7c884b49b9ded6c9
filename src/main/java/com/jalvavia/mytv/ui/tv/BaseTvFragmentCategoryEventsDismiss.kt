/*
 * Returns a callback that dismisses the given dialog whenever it is invoked.
 */
package com.jalvavia.mytv.ui.tv

import android.app.Dialog

fun categoryEventsClickWithDismiss(dialog: Dialog): (Unit) -> Unit = { _ ->
    dialog.dismiss()
}
