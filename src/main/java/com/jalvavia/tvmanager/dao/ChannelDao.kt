package com.jalvavia.tvmanager.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.database.onIo
import com.jalvavia.tvmanager.data.Channel

/** The Channel table (Room methods blocking, public ones suspending: see onIo). */
@Dao
abstract class ChannelDao {
    /** Stores the channels; one already stored (same profile, category and stream URL) is replaced. */
    suspend fun setChannels(channels: List<Channel>) = onIo { insertRows(channels) }

    /** Stores a copy of the channel as a new row (same profile, category and stream URL replaced). */
    suspend fun insertChannel(channel: Channel) = onIo { insertRows(listOf(channel.copy(id = null))) }

    /** The profile's played channels (category "-1"), the latest first. */
    suspend fun getHistoryChannels(profileId: String): List<Channel> = onIo { findByCategory(profileId, "-1") }

    /** The profile's channels filed under the favourites category ("-2"). */
    suspend fun getFavChannels(profileId: String): List<Channel> = onIo { findByCategory(profileId, "-2") }

    /** Every channel of the profile once (not the history or favourite copies), hidden ones left out. */
    suspend fun getAllChannels(profileId: String): List<Channel> = onIo { findAll(profileId) }

    /** The stored flags (locked, hidden) of the profile's channels, by stream URL. */
    suspend fun getFlaggedChannels(profileId: String): List<Channel> = onIo { findFlagged(profileId) }

    /** Stores the channel's flags on every row of the channel (same profile and stream URL). */
    suspend fun updateChannel(channel: Channel) = onIo {
        if (setFlags(channel.profileId, channel.cmd, channel.locked, channel.hidden) == 0) insertRows(listOf(channel.copy(id = null)))
    }

    suspend fun deleteChannel(channel: Channel) = onIo { deleteRow(channel) }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertRows(channels: List<Channel>)

    @Query("SELECT * FROM Channel WHERE profileId = :profileId AND categoryId = :categoryId ORDER BY updated DESC")
    protected abstract fun findByCategory(profileId: String, categoryId: String): List<Channel>

    @Query("SELECT * FROM Channel WHERE profileId = :profileId AND categoryId NOT IN ('-1', '-2') AND (hidden IS NULL OR hidden = 0) GROUP BY cmd ORDER BY MIN(id)")
    protected abstract fun findAll(profileId: String): List<Channel>

    @Query("SELECT * FROM Channel WHERE profileId = :profileId AND (locked = 1 OR hidden = 1)")
    protected abstract fun findFlagged(profileId: String): List<Channel>

    @Query("UPDATE Channel SET locked = :locked, hidden = :hidden WHERE profileId = :profileId AND cmd = :cmd")
    protected abstract fun setFlags(profileId: String?, cmd: String?, locked: Boolean?, hidden: Boolean?): Int

    @Delete
    protected abstract fun deleteRow(channel: Channel)
}
