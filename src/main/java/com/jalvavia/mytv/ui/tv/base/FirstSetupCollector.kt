/*
 * On each emitted category list, shows the categories, reselects the saved category, loads its
 * channels for the profile stored in shared preferences and restores the channel list position.
 * Any exception in those steps, such as a null saved position, makes it reset both saved positions
 * to 0 and run the same steps once more. Exceptions are logged rather than rethrown, so a failed
 * emission does not end the flow's collection.
 */
package com.jalvavia.mytv.ui.tv.base

import app.category.Category2
import app.model.channel.ModernChannel
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.data.Profile
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FirstSetupCollector(
    private val fragment: BaseSagaTvFragment
) : FlowCollector<List<Category2>> {
    override suspend fun emit(value: List<Category2>) {
        try {
            fragment.showCategories(value)
            fragment.binding?.categoryList?.restoreLastPosition()
            // Null if the binding is null, which makes the !! below throw and sends control to the
            // retry.
            val lastPosition = fragment.binding?.categoryList?.getSavedLastPosition()
            // The adapter item at the saved category position decides which channels load.
            val category = fragment.categoryAdapter().getItem(lastPosition!!)
            val activeProfile =
                json.decodeFromString<Profile>(
                    fragment.requireContext().getSharedPrefs()
                        .getString("generalProfile", "")!!
                )
            // The channel lookup suspends, and its failure also triggers the retry.
            val channels = fragment.channelVM().getChannels(activeProfile, category)
                .map { ModernChannel(it, arrayListOf()) }
            fragment.setChannels(channels)
            fragment.binding?.channelList?.restoreLastPosition()
            fragment.notifyChannelLayoutChanged()
            fragment.binding?.channelList?.scheduleLayoutAnimation()
        } catch (e: Exception) {
            // Saved positions may be stale: start again from the first category and channel.
            try {
                // Both saves come before the restores below, so each restore reads 0.
                fragment.binding?.categoryList?.saveLastPosition(0)
                fragment.binding?.channelList?.saveLastPosition(0)
                fragment.showCategories(value)
                fragment.binding?.categoryList?.restoreLastPosition()
                val lastPosition = fragment.binding?.categoryList?.getSavedLastPosition()
                val category = fragment.categoryAdapter().getItem(lastPosition!!)
                val activeProfile =
                    json.decodeFromString<Profile>(
                        fragment.requireContext().getSharedPrefs()
                            .getString("generalProfile", "")!!
                    )
                val channels = fragment.channelVM().getChannels(activeProfile, category)
                    .map { ModernChannel(it, arrayListOf()) }
                fragment.setChannels(channels)
                fragment.binding?.channelList?.restoreLastPosition()
                fragment.notifyChannelLayoutChanged()
                fragment.binding?.channelList?.scheduleLayoutAnimation()
                // The first error is logged whether or not the retry succeeds, a failing retry's
                // error with it.
                Timber.e(e)
            } catch (retryError: Exception) {
                Timber.e(e)
                Timber.e(retryError)
            }
        }
    }
}
