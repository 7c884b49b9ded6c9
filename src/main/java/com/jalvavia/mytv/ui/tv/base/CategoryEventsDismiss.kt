/*
 * Dismisses the held dialog whenever this function object is invoked.
 */
package com.jalvavia.mytv.ui.tv.base

import android.app.Dialog

class CategoryEventsDismiss(
    private val dialog: Dialog
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        dialog.dismiss()
    }
}
