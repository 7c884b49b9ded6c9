/*
 * Returns the same fragment it was built with on every invocation.
 */
package com.jalvavia.mytv.ui.loading

import androidx.fragment.app.Fragment

class FormulaViewModelFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
