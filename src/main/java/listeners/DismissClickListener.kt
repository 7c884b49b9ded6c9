package listeners

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Kind 0: dismisses the dialog fragment that holds the clicked view. */
class DismissClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        FragmentManager.findFragment<DialogFragment>(view).dismiss()
    }
}
