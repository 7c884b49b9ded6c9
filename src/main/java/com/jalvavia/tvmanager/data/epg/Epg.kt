/*
 * Describes one guide programme as a Room row.
 */
package com.jalvavia.tvmanager.data.epg

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A stored programme of a channel's guide. Table `Epg`, as the 7→8 and 9→10 migrations build it. */
@Entity(
    tableName = "Epg",
    indices = [Index(value = ["profileId", "channelId", "startTime", "endTime"], unique = true), Index(value = ["channelId"])]
)
/**
 * The unique index covers profile, channel, start and end text, so the same programme is stored
 * once per profile. The uuid is generated when null.
 */
data class Epg(
    @JvmField @PrimaryKey(autoGenerate = true) val uuid: Long? = null,
    @JvmField val profileId: Long? = null,
    @JvmField val channelId: String? = null,
    @JvmField val channelName: String? = null,
    @JvmField val isCatchUp: Boolean? = null,
    @JvmField val date: String? = null,
    @JvmField val startTime: String? = null,
    @JvmField val endTime: String? = null,
    @JvmField val title: String? = null,
    @JvmField val description: String? = null
)
