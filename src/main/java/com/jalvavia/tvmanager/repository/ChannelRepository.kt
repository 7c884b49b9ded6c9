package com.jalvavia.tvmanager.repository

import com.jalvavia.tvmanager.api.ChannelApi
import com.jalvavia.tvmanager.dao.ChannelDao
import javax.inject.Inject

/** The stored channels, and the portal's channel update. */
class ChannelRepository @Inject constructor(@JvmField val dao: ChannelDao) {
    lateinit var api: ChannelApi
}
