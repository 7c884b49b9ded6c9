package com.jalvavia.tvmanager.data.movie

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * How far a profile watched a movie: table MovieWatchHistory, one row per profile and stream
 * (a new row for the same pair replaces the old one).
 */
@Entity(tableName = "MovieWatchHistory", indices = [Index(value = ["profileId", "streamId"], unique = true)])
data class MovieWatchHistory(
    @JvmField val streamId: Long? = null,
    @JvmField val profileId: String = "",
    /** The position reached, in milliseconds. */
    @JvmField val lastPosition: Long? = 0L,
    @JvmField val duration: Long? = null,
    @JvmField val watched: Int = 0,
    @JvmField @PrimaryKey(autoGenerate = true) val uuid: Long? = null
) {
    /** The position under the names the info and ExoPlayer screens read. */
    val videoPosition: Long? get() = lastPosition
    val actualLastWatchPosition: Long? get() = lastPosition
}
