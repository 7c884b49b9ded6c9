package com.jalvavia.tvmanager.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * A connection: the code the user entered and what its activation gave (the Xtream server and
 * credentials). Kept in the profile table and, for the one in use, in the "generalProfile" preference.
 */
@Serializable
@Entity(tableName = "profile", indices = [Index(value = ["url"], unique = true, name = "index_Profile_url")])
data class Profile(
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long? = null,
    @JvmField val name: String? = null,
    @JvmField val url: String? = null,
    @JvmField val server: String? = null,
    @JvmField val macAddress: String? = null,
    @JvmField val username: String? = null,
    @JvmField val password: String? = null,
    @JvmField val code: String? = null,
    @JvmField val type: ProfileType? = null,
    @JvmField var loggedIn: Boolean? = null,
    @JvmField var autoLogin: Boolean = true,
    @JvmField var channelsLoaded: Boolean = false,
    @JvmField val showFastConnect: Boolean? = null,
    @JvmField val directConnectAvailable: Boolean? = null,
    @JvmField var isDefault: Boolean = false,
    @JvmField @ColumnInfo(name = "createDate") val createdAt: String? = null,
    @JvmField @ColumnInfo(name = "expireDate") val endedAt: String? = null
) {
    /** The Java callers' form of the constructor: the arguments in order, then the mask of defaulted ones. */
    @Ignore
    constructor(
        name: String?, url: String?, server: String?, macAddress: String?, username: String?, password: String?,
        code: String?, type: ProfileType?, loggedIn: Boolean?, createdAt: String?, mask: Int
    ) : this(null, name, url, server, macAddress, username, password, code, type, loggedIn, createdAt = createdAt)

    val profileId: Long? get() = id
    /** A profile has no picture of its own here. */
    val liveImage: String? get() = null
    val serverUrl: String? get() = url
    val userName: String? get() = username
    val activeCode: String? get() = code
    val startDate: String? get() = createdAt
    val expireDate: String? get() = endedAt
    var isLoggedIn: Boolean
        get() = loggedIn == true
        set(value) { loggedIn = value }
    var loginSucceeded: Boolean?
        get() = loggedIn
        set(value) { loggedIn = value }

    companion object {
        /** The Java callers' form of copy: the profile with the given username and password, the rest kept. */
        @JvmStatic
        fun `copy$default`(
            profile: Profile, name: String?, url: String?, server: String?, username: String?, password: String?,
            code: String?, mask: Int
        ): Profile = profile.copy(username = username, password = password)
    }
}
