package com.jalvavia.tvmanager.data.movie

import androidx.room.Entity
import kotlinx.serialization.Serializable

/**
 * A movie of an Xtream panel (get_vod_streams, mapped by p0_2.B). [id] and [streamId] are both the
 * panel's stream id. The favourites ("-5") and history ("-4") of a profile are kept as rows of the
 * table Movie, [categoryId] telling the two lists apart.
 */
@Serializable
@Entity(tableName = "Movie", primaryKeys = ["profileId", "categoryId", "id"])
data class Movie(
    @JvmField val id: Long = 0,
    @JvmField val streamId: Long? = null,
    @JvmField val profileId: String = "",
    @JvmField val name: String? = null,
    @JvmField val cover: String? = null,
    @JvmField val plot: String? = null,
    @JvmField val categoryId: String = "",
    /** The stream address the players open. */
    @JvmField val streamUrl: String = ""
) : java.io.Serializable {
    /** The name under the ExoPlayer controls' name. */
    @kotlinx.serialization.Transient
    @androidx.room.Ignore
    @JvmField
    val title: String? = name

    /** The stream address under the ExoPlayer screen's name. */
    val url: String get() = streamUrl
}
