/*
 * Returns the wrapped fragment itself, typed only as Any, on every call.
 */
package com.jalvavia.mytv.ui.loading

import androidx.fragment.app.Fragment

class FragmentSelf(private val fragment: Fragment) : () -> Any {
    override operator fun invoke(): Any = fragment
}
