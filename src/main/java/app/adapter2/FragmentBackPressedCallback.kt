package app.adapter2

import androidx.activity.i_2
import androidx.databinding.ViewDataBinding
import com.jalvavia.base.BaseFragment

/** Hands the system BACK to its fragment's addBackCallback. */
class FragmentBackPressedCallback(private val fragment: BaseFragment<ViewDataBinding>) : i_2(true) {
    override fun handleOnBackPressed() = fragment.addBackCallback(this)
}
