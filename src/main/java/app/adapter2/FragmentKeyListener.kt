package app.adapter2

import android.content.DialogInterface
import android.view.KeyEvent
import com.jalvavia.base.BaseDialogFragment

/** Hands a dialog's keys to its fragment; the fragment's pendingFlag says whether they were consumed. */
class FragmentKeyListener(private val fragment: BaseDialogFragment<*>) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        fragment.handleKeyEvent(keyCode, event)
        return fragment.pendingFlag
    }
}
