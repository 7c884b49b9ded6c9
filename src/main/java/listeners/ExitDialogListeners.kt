package listeners

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.jalvavia.extension.setNeedRefresh
import com.jalvavia.mytv.ui.exit.BaseExitDialog

/** Closes the exit dialog and opens the destination of the screen behind it. */
private fun BaseExitDialog.navigate(actionId: Int) {
    val navController = NavHostFragment.findNavController(this)
    dismiss()
    navController.navigate(actionId)
}

/** Kind 0: ends the app. Kind 1: opens the series. */
class ExitClickListener(private val dialog: BaseExitDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) dialog.requireActivity().finishAffinity() else dialog.navigate(dialog.seriesActionId)
    }
}

/** Kind 0: opens the movies. Kind 1: goes back to the login screen. */
class NavigationClickListener(private val dialog: BaseExitDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = dialog.navigate(if (kind == 0) dialog.movieActionId else dialog.loginActionId)
}

/**
 * Kind 0: stays on the streams. Kind 1: reloads the channels from the server (through login and
 * the loading screen, which the stored "needRefresh" sends there).
 */
class RefreshClickListener(private val dialog: BaseExitDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            dialog.dismiss()
        } else {
            dialog.requireContext().setNeedRefresh(true)
            dialog.navigate(dialog.loginActionId)
        }
    }
}

/** Kind 0: closes the dialog. Kind 1: opens the settings. */
class CancelClickListener(private val dialog: BaseExitDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) dialog.dismiss() else dialog.navigate(dialog.appSettingsActionId)
    }
}
