/*
 * Navigates a fragment to a destination id, passing null and 0 onward.
 */
package app.perf

import androidx.fragment.app.Fragment

fun navigateTo(fragment: Fragment, destination: Int) = SharedUtils.navigateTo(fragment, destination, null, 0)
