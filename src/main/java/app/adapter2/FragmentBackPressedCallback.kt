package app.adapter2

import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import com.jalvavia.base.BaseFragment

/** Hands the system BACK to its fragment's addBackCallback. */
class FragmentBackPressedCallback(private val fragment: BaseFragment<ViewDataBinding>) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = fragment.addBackCallback(this)
}
