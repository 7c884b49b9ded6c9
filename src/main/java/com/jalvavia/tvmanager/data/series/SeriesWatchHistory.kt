package com.jalvavia.tvmanager.data.series

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Where playback of an episode stopped. Table `SeriesWatchHistory`, one row per profile, series, season and episode. */
@Entity(tableName = "SeriesWatchHistory")
data class SeriesWatchHistory(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long? = null,
    @JvmField val profileId: String,
    @JvmField val seriesId: String,
    @JvmField val seriesTitle: String? = null,
    @JvmField val streamId: String? = null,
    @JvmField val position: Long? = null,
    @JvmField val duration: Long? = null,
    @JvmField val season: String? = null,
    @JvmField val episode: String? = null
)
