package listeners

import android.view.View
import androidx.fragment.app.DialogFragment

/** Kind 0: ends the app that shows the dialog. */
class SimpleExitClickListener(private val kind: Int, private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.requireActivity().finishAffinity()
    }
}
