package com.jalvavia.tvmanager.data.series

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * A series of a profile's Xtream server. Table `Series` keeps the favourites (type "-8") and the
 * watched ones (type "-7"); a loaded category's series carry its id as type. Passed to the info
 * screen in a Bundle, hence java.io.Serializable.
 */
@Serializable
@Entity(tableName = "Series", indices = [Index(value = ["profileId", "id", "type"], unique = true)])
data class Series(
    /** The server's series id. */
    @JvmField val id: String? = null,
    @JvmField val profileId: String? = null,
    @JvmField val name: String? = null,
    @JvmField val cover: String? = null,
    @JvmField val plot: String? = null,
    @JvmField val type: String? = null,
    @JvmField @PrimaryKey(autoGenerate = true) val uid: Long? = null
) : java.io.Serializable {
    val seriesId: String? get() = id
}
