package com.jalvavia.tvmanager.repository

import com.jalvavia.tvmanager.dao.ChannelDao
import com.jalvavia.tvmanager.dao.SortDao
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.sort.ChannelSort
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The channels of each category of a profile, in the order they are shown, with the flags
 * (locked, hidden) stored on the channels; hidden channels are left out.
 */
class ChannelSortRepository @Inject constructor(private val sortDao: SortDao, private val channelDao: ChannelDao? = null) {
    /**
     * Emits once when the profile's order can be used. The order is read where it is needed, so
     * nothing is loaded ahead; the loading screen starts its chain on this.
     */
    fun loadSort(profileId: String): Flow<Unit> = flowOf(Unit)

    /** Replaces the profile's channels of the category with these, in this order. */
    suspend fun saveChannels(profileId: String, categoryId: String, channels: List<Channel>) =
        sortDao.saveChannelSort(ChannelSort(profileId, categoryId, channels))

    /** The moved order of the category's channels. */
    suspend fun updateSort(profileId: String, categoryId: String, channels: List<Channel>) =
        saveChannels(profileId, categoryId, channels)

    /** Adds the channel at the end of its category (channel.categoryId), once. */
    suspend fun addChannel(profileId: String, channel: Channel) {
        val categoryId = channel.categoryId.orEmpty()
        val stored = sortDao.getChannelSort(profileId, categoryId)?.channels.orEmpty()
        if (stored.none { it.cmd == channel.cmd }) saveChannels(profileId, categoryId, stored + channel)
    }

    /** The profile's channels of the category in their order; none stored gives an empty list. */
    suspend fun getSortedChannels(profileId: String, categoryId: String): ChannelSort {
        val sort = sortDao.getChannelSort(profileId, categoryId) ?: ChannelSort(profileId, categoryId, emptyList())
        val flags = channelDao?.getFlaggedChannels(profileId).orEmpty().associateBy { it.cmd }
        if (flags.isEmpty()) return sort
        return sort.copy(channels = sort.channels.mapNotNull { channel ->
            val flagged = flags[channel.cmd] ?: return@mapNotNull channel
            if (flagged.hidden == true) null else channel.copy(locked = flagged.locked)
        })
    }
}
