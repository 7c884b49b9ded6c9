/*
 * Shows the account expiry date for the profile saved in shared preferences. Once the view exists,
 * the start-date view is hidden, the saved profile JSON is decoded for its id, and the
 * repository's account-info flow is collected by a nested collector. That collector writes the
 * expiry text on success, logs while loading and logs the exception on error. itemCache is emptied
 * when the view is destroyed.
 */
package com.jalvavia.mytv.ui.userinfo

import androidx.fragment.app.viewModels
import timber.log.Timber
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.mytv.ui.tv.viewmodel.StalkerTvVM
import com.jalvavia.stalker.api.model.account.AccountJs
import com.jalvavia.tvmanager.data.Profile
import resource.Resource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import views.hide

@AndroidEntryPoint
class StalkerUserInfoFragment: Hilt_StalkerUserInfoFragment() {

    val itemCache: LinkedHashMap<Any, Any?> = linkedMapOf()

    private val viewModel: StalkerTvVM by viewModels()

    override fun onViewCreatedExtra() {
        val binding = binding!!
        val startDate = binding.tvStartDate
        startDate.hide()
        viewScope.launch {
            val profileJson = requireContext().getSharedPrefs().getString("generalProfile", "")
            // Decoding throws if the stored text is not a valid Profile; only the id is kept, as a
            // string, for the account lookup.
            val profileId = json.decodeFromString<Profile>(profileJson!!).id.toString()
            viewModel.repository.getAccountInfo(profileId).collect(ExpireDateCollector(this@StalkerUserInfoFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearEntries()
    }

    override fun clearEntries() {
        itemCache.clear()
    }

    private class ExpireDateCollector(
        private val fragment: StalkerUserInfoFragment
    ) : FlowCollector<Resource<AccountJs?>> {
        override suspend fun emit(resource: Resource<AccountJs?>) {
            // Status ordinals: 0 = success, 1 = error, 2 = loading
            when (resource.status.ordinal) {
                0 -> {
                    // If data or payload is null, the text shows "null" instead of failing.
                    fragment.binding!!.tvExpireDate.text = "Expire Date: ${resource.data?.payload?.expDate}"
                }
                2 -> {
                    if (Timber.treeCount > 0) {
                        Timber.d("Loading.. user info")
                    }
                }
                1 -> {
                    Timber.e(resource.exception)
                }
            }
        }
    }
}
