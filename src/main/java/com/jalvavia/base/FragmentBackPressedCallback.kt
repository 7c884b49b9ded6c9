package com.jalvavia.base

import androidx.activity.i_2
import androidx.databinding.ViewDataBinding

/** Hands the system BACK to its fragment's addBackCallback. */
class FragmentBackPressedCallback(private val fragment: BaseFragment<ViewDataBinding>) : i_2(true) {
    override fun handleOnBackPressed() = fragment.addBackCallback(this)
}
