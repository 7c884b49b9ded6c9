package com.jalvavia.tvmanager.data.sort

import androidx.room.Entity
import com.jalvavia.tvmanager.data.Channel

/** The channels of one category of a profile, in their order. Table `ChannelSort`. */
@Entity(tableName = "ChannelSort", primaryKeys = ["profileId", "categoryId"])
data class ChannelSort(
    @JvmField val profileId: String,
    @JvmField val categoryId: String,
    @JvmField val channels: List<Channel>
)
