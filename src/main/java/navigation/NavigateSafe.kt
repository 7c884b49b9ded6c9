package navigation

import androidx.fragment.app.Fragment
import app.perf.SharedUtils

/** Navigates by an action of the current destination; an id it does not know is ignored. */
fun Fragment.navigateSafe(destination: Int) {
    if (destination != 0) SharedUtils.navigateTo(this, destination, null, 0)
}
