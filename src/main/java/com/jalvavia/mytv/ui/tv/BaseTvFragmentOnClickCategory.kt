/*
 * Reloads the channel list for a chosen category, using the profile stored as JSON under
 * generalProfile in shared preferences.
 */
package com.jalvavia.mytv.ui.tv

import category.Category
import app.model.channel.ModernChannel
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.data.Profile
import kotlinx.serialization.decodeFromString

suspend fun BaseTvFragment.onClickCategoryChannels(category: Category) {
    val channels = getChannelVM().getChannels(json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile", "")!!), category)
    // Each channel is wrapped with a new empty list.
    channelList = channels.map { ModernChannel(it, arrayListOf()) }
}
