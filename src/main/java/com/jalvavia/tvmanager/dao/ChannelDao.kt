package com.jalvavia.tvmanager.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import app.database.onIo
import com.jalvavia.tvmanager.data.Channel

/** The Channel table (Room methods blocking, public ones suspending: see onIo). */
@Dao
abstract class ChannelDao {
    /** Stores the channels; one already stored (same profile, category and stream URL) is replaced. */
    suspend fun setChannels(channels: List<Channel>) = onIo { insertRows(channels) }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertRows(channels: List<Channel>)
}
