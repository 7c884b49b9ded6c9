/*
 * Abstract base for loading screens: a subclass supplies a BaseLoadingViewModel and an
 * onLoadingComplete hook. The base feeds the model's state flow to LoadingStateCollector and its
 * effects flow to NavigationEventCollector. The model gets a Dismiss action before the view is
 * created. A back press sends the model the stored general profile with auto login turned off,
 * then a Cancel.
 */
package com.jalvavia.mytv.ui.loading

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.jalvavia.base.BaseFragment
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.ui.loading.viewmodel.BaseLoadingViewModel
import com.jalvavia.tvmanager.data.Profile
import dagger.hilt.android.AndroidEntryPoint
import databinding.LoadingFragmentBinding
import kotlinx.serialization.decodeFromString
import app.ui.state.ProfileAction

@AndroidEntryPoint
abstract class BaseLoadingFragment : BaseFragment<LoadingFragmentBinding>() {

    override fun onBackPressed(callback: OnBackPressedCallback) {
        super.onBackPressed(callback)
        val string = requireContext().getSharedPrefs().getString("generalProfile", "")
        // The profile is copied with autoLogin false and only passed to the model as an event;
        // preferences are not rewritten here.
        val profile = json.decodeFromString<Profile>(string!!).copy(autoLogin = false)
        viewModel.setEvent(ProfileAction.ChangeGeneralProfile(profile))
        viewModel.setEvent(ProfileAction.Cancel)
    }

    override fun onPreCreate() {
        viewModel.setEvent(ProfileAction.Dismiss)
    }

    override fun onCreateViewExtra() {
        // Each flow gets its own coroutine because collect suspends for as long as its flow runs.
        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect(LoadingStateCollector(this@BaseLoadingFragment))
        }
        lifecycleScope.launchWhenStarted {
            viewModel.effects.collect(NavigationEventCollector(this@BaseLoadingFragment))
        }
    }

    abstract val viewModel: BaseLoadingViewModel<*, *, *, *, *, *>

    abstract fun onLoadingComplete()
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
