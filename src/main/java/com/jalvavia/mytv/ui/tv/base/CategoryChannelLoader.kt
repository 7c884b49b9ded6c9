/*
 * Loads the channels of one category for the profile stored in shared preferences, wraps each with
 * an empty list and hands them to the fragment.
 */
package com.jalvavia.mytv.ui.tv.base

import app.category.Category2
import app.model.channel.ModernChannel
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.data.Profile

suspend fun BaseSagaTvFragment.loadCategoryChannels(category: Category2) {
    val selectedProfile =
        json.decodeFromString<Profile>(
            requireContext().getSharedPrefs().getString("generalProfile", "")!!
        )

    // The lookup suspends, and its failure propagates to the caller.
    val channelList = channelVM().getChannels(selectedProfile, category)
        .map { ModernChannel(it, arrayListOf()) }
    setChannels(channelList)
}
