package com.jalvavia.tvmanager.data.epg

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A channel named by an XMLTV guide. Table `XmlTvEpgChannel`, as the 8→9 migration builds it. */
@Entity(tableName = "XmlTvEpgChannel", indices = [Index(value = ["profileId", "displayName"], unique = true)])
data class XmlTvEpgChannel(
    @JvmField @PrimaryKey(autoGenerate = true) val uuid: Long? = null,
    @JvmField val profileId: Long? = null,
    @JvmField val channelId: String,
    @JvmField val displayName: String,
    @JvmField val icon: String? = null
)
