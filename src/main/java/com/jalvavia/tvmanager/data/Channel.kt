package com.jalvavia.tvmanager.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.jalvavia.extension.json
import kotlinx.serialization.Serializable
import org.threeten.bp.OffsetDateTime

/**
 * A live channel of a profile, filed under one category (copies go under the favourite and
 * history categories). Table `Channel`; one row per profile, category and stream. Passed between
 * screens as a Parcelable, written as the app's JSON.
 */
@Serializable
@Entity(tableName = "Channel", indices = [Index(value = ["profileId", "categoryId", "cmd"], unique = true)])
data class Channel(
    /** The server's channel id (Xtream: the channel number as text). */
    @JvmField val channelId: String? = null,
    @JvmField val streamId: Int? = null,
    @JvmField val profileId: String? = null,
    @JvmField val name: String? = null,
    @JvmField val number: Int? = null,
    @JvmField val logo: String? = null,
    @JvmField val tvgLogo: String? = null,
    /** The stream URL the player opens. */
    @JvmField val cmd: String? = null,
    /** The EPG channel id, the key of the channel's programme guide. */
    @JvmField val epgId: String? = null,
    @JvmField var locked: Boolean? = false,
    @JvmField val hasArchive: Boolean? = false,
    @JvmField val categoryId: String? = null,
    @JvmField val hidden: Boolean? = false,
    @JvmField var favourite: Boolean? = false,
    @JvmField val isHistory: Boolean? = false,
    @JvmField @Serializable(with = OffsetDateTimeSerializer::class) val updated: OffsetDateTime? = null,
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long? = null
) : Parcelable {
    val tvgId: String? get() = epgId
    val category: String get() = categoryId.orEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(json.encodeToString(serializer(), this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Channel> {
            override fun createFromParcel(source: Parcel) = json.decodeFromString(serializer(), source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Channel>(size)
        }
    }
}
