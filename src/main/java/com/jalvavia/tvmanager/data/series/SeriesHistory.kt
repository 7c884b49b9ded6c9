package com.jalvavia.tvmanager.data.series

import androidx.room.Entity
import androidx.room.Ignore

/** The season and episode a profile is at in a series. Table `SeriesHistory`, one row per profile and series. */
@Entity(tableName = "SeriesHistory", primaryKeys = ["profileId", "seriesId"])
data class SeriesHistory(
    @JvmField var profileId: String,
    @JvmField var seriesId: String,
    @JvmField var seasonId: String,
    @JvmField var episodeId: String,
    @JvmField var seasonIndex: Int = 0,
    @JvmField var episodeIndex: Int = 0,
    @JvmField var seriesTitle: String? = null
) {
    /** A new history at the first season and episode. */
    @Ignore
    constructor(profileId: String, seriesId: String, seasonId: String, episodeId: String) :
        this(profileId, seriesId, seasonId, episodeId, 0, 0, null)

    /** The season's number (Xtream's season ids are their numbers). */
    val season: String get() = seasonId

    /** The episode's position in its season. */
    val episode: Int get() = episodeIndex

    /** The episode's id, the stream the player plays. */
    val streamId: String get() = episodeId
}
