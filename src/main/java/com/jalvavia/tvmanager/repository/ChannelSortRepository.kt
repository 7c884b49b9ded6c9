package com.jalvavia.tvmanager.repository

import com.jalvavia.tvmanager.dao.SortDao
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.sort.ChannelSort
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The channels of each category of a profile, in the order they are shown. */
class ChannelSortRepository @Inject constructor(private val sortDao: SortDao) {
    /**
     * Emits once when the profile's order can be used. The order is read where it is needed, so
     * nothing is loaded ahead; the loading screen starts its chain on this.
     */
    fun loadSort(profileId: String): Flow<Unit> = flowOf(Unit)

    /** Replaces the profile's channels of the category with these, in this order. */
    suspend fun saveChannels(profileId: String, categoryId: String, channels: List<Channel>) =
        sortDao.saveChannelSort(ChannelSort(profileId, categoryId, channels))

    /** The profile's channels of the category in their order; none stored gives an empty list. */
    suspend fun getSortedChannels(profileId: String, categoryId: String): ChannelSort =
        sortDao.getChannelSort(profileId, categoryId) ?: ChannelSort(profileId, categoryId, emptyList())
}
