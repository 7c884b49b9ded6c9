package listeners

import android.view.View
import androidx.fragment.app.DialogFragment

/** Kind 1: the focused button of the exit dialog stands out (grows a little). */
class ExitFocusListener(private val kind: Int, private val dialog: DialogFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val scale = if (hasFocus) 1.1f else 1f
        view.animate().scaleX(scale).scaleY(scale).setDuration(150L).start()
    }
}
