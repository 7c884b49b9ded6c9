/*
 * Navigates from a fragment through SharedUtils.
 */
package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.perf.SharedUtils

/**
 * Passes 0 last; args default to none.
 */
fun Fragment.navigateTo(destination: Int, args: Bundle? = null) = SharedUtils.navigateTo(this, destination, args, 0)
