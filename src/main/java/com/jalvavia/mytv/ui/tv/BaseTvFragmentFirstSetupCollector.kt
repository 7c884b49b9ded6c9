package com.jalvavia.mytv.ui.tv

import category.Category
import app.model.channel.ModernChannel
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.data.Profile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import logging.logError

// Fills the category and channel lists; on failure both lists are reset to the first position and filled again.
fun BaseTvFragment.firstSetupCollector(): FlowCollector<List<Category>> = FlowCollector { categories ->
    try {
        // The category list is assigned before the saved position is restored and the category at
        // that position is read.
        categoryList = categories
        binding.categoryList.restoreLastPosition()
        val category = getCategoryAdapter().getItem(binding.categoryList.getSavedLastPosition()) as Category
        // A profile that fails to decode here sends control to the catch path, which decodes the
        // same stored string again.
        val channels = getChannelVM().getChannels(json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile","")!!),category)
        channelList = channels.map { item-> ModernChannel(item, arrayListOf()) }
        binding.channelList.restoreLastPosition()
        showInfoBar()
        binding.channelList.scheduleLayoutAnimation()
    } catch (ex:Exception){
        // Both saved positions go back to 0 before the same steps repeat; an exception thrown
        // during this retry is logged with the first one.
        try {
        binding.categoryList.saveLastPosition(0)
        binding.channelList.saveLastPosition(0)
        categoryList = categories
        binding.categoryList.restoreLastPosition()
        val category = getCategoryAdapter().getItem(binding.categoryList.getSavedLastPosition()) as Category
        val channels = getChannelVM().getChannels(json.decodeFromString<Profile>(requireContext().getSharedPrefs().getString("generalProfile","")!!),category)
        channelList = channels.map { item-> ModernChannel(item, arrayListOf()) }
        binding.channelList.restoreLastPosition()
        showInfoBar()
        binding.channelList.scheduleLayoutAnimation()
        ex.logError()
        } catch (retryError: Exception) {
            ex.logError()
            retryError.logError()
        }
    }
}
