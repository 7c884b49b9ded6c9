package com.jalvavia.tvmanager.repository

import com.jalvavia.tvmanager.dao.ChannelDao
import javax.inject.Inject

/** The stored channels. */
class ChannelRepository @Inject constructor(@JvmField val dao: ChannelDao)
