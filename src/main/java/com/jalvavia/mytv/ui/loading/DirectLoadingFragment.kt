/*
 * Logs in directly with the URL, username and password of the general profile stored as JSON in
 * shared preferences. It fetches through the Xstream view model's repository and skips loading
 * emissions. Each final result is written back into the stored profile, then the screen moves to
 * TV on acceptance or to login otherwise. A back press turns auto login off in the stored profile
 * and returns to login with a message.
 */
package com.jalvavia.mytv.ui.loading

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.base.BaseFragment
import com.jalvavia.data.Status
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.xstream.viewmodel.XstreamViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import navigation.navigateTo

@AndroidEntryPoint
class DirectLoadingFragment : Hilt_DirectLoadingFragment<ViewDataBinding>(R.layout.fragment_direct_loading) {

    private val viewModel by viewModels<XstreamViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The stored JSON is decoded three times, once per argument; toString turns a null field
        // into the text "null".
        viewModel.repository.fetch(
            json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!).url.toString(),
            json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!).username.toString(),
            json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!).password.toString()
        ).asLiveData().observe(viewLifecycleOwner) { resource ->
            // The result handling of app.ui.callbacks.ObserverDispatcher kind 0, which compiles only
            // with the movie and TV screens it also serves: an accepted login stores the credentials
            // and goes on to the TV screen, a refused one or an error goes back to login.
            if (resource.status == Status.LOADING) return@observe
            // Accepted needs SUCCESS and an auth value other than 0. A missing user info yields
            // null, which is not 0, so it also counts. For example, SUCCESS with auth 1 passes,
            // while SUCCESS with auth 0 or any ERROR fails.
            val accepted = resource.status == Status.SUCCESS && resource.data?.userInfo?.auth != 0
            // The profile is decoded afresh on each emission, so it reflects what preferences hold
            // when the result arrives.
            val saved = json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!)
            // Only an accepted login replaces the stored username and password, with values taken
            // from the returned user info.
            val profile = if (!accepted) saved else saved.copy(
                username = resource.data?.userInfo?.username.toString(),
                password = resource.data?.userInfo?.password.toString()
            )
            // The outcome is recorded on both paths, so the saved profile always carries the
            // result of this attempt.
            profile.loginSucceeded = accepted
            requireContext().getSharedPrefs().edit { putString("generalProfile", json.encodeToString(profile)) }
            if (accepted) {
                navigateTo(R.id.action_directLoadingFragment_to_tvFragment)
            } else {
                Snackbar.make(requireView(), "Your portal can't login! Please check your portal's info", Snackbar.LENGTH_LONG).show()
                navigateTo(R.id.action_directLoadingFragment_to_loginFragment)
            }
        }
    }

    override fun onBackPressed(callback: OnBackPressedCallback) {
        super.onBackPressed(callback)
        val string = requireContext().getSharedPrefs().getString("generalProfile", "")
        val profile = json.decodeFromString<Profile>(string!!)
        // Unlike the base fragment, this writes the change back to preferences, so auto login
        // stays off on later starts.
        profile.autoLogin = false
        requireContext().getSharedPrefs().edit { putString("generalProfile", json.encodeToString(profile)) }
        Snackbar.make(requireView(),"Your account can't login! Please check your accounts's info", Snackbar.LENGTH_LONG).show()
        navigateTo(R.id.action_directLoadingFragment_to_loginFragment)
    }

}
