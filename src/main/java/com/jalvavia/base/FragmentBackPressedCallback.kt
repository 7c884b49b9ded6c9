package com.jalvavia.base

import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding

/** Hands the system BACK to its fragment's addBackCallback. */
class FragmentBackPressedCallback(private val fragment: BaseFragment<ViewDataBinding>) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = fragment.addBackCallback(this)
}
