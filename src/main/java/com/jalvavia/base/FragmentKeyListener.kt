package com.jalvavia.base

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Hands a dialog's key presses to its fragment, once per press (ACTION_DOWN); the fragment's pendingFlag says
 * whether they were consumed, and the release is answered as its press was.
 */
class FragmentKeyListener(private val fragment: BaseDialogFragment<*>) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) fragment.handleKeyEvent(keyCode, event)
        return fragment.pendingFlag
    }
}
