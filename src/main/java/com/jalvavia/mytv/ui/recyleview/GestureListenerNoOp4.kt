/*
 * Holds a callback object that does nothing when invoked.
 */
package com.jalvavia.mytv.ui.recyleview

internal object GestureListenerNoOp4 : () -> Unit {
    override fun invoke() {
    }
}
