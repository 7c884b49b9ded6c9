/*
 * For every category id, keeps the channels whose categoryId matches and saves them under the
 * current profile id.
 */
package com.jalvavia.mytv.ui.loading

import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import kotlinx.serialization.decodeFromString

// Stores the channels of each category for the current profile.
internal suspend fun saveChannelsByCategory(
    categoryIds: Set<String>,
    channels: List<Channel>,
    loadingFragment: LoadingFragment
) {
    // An id with no matching channel still triggers a save, with an empty list.
    categoryIds.forEach { categoryId ->
        val filteredChannels = channels.filter {
            categoryId == it.categoryId
        }.toSet()

        // The profile is decoded from preferences again for each category.
        loadingFragment.channelViewModel.channelRepository.saveChannels(
            json.decodeFromString<Profile>(
                loadingFragment.requireContext().getSharedPrefs().getString("generalProfile", "")!!
            ).id.toString(),
            categoryId,
            filteredChannels.toList()
        )
    }
}
