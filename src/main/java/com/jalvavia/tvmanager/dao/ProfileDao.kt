package com.jalvavia.tvmanager.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.database.onIo
import com.jalvavia.tvmanager.data.Profile

/** The profile table (Room methods blocking, public ones suspending: see onIo). */
@Dao
abstract class ProfileDao {
    /** A profile with the url of a stored one replaces it (urls are unique). Returns the row id. */
    suspend fun insert(profile: Profile): Long = onIo { insertRow(profile) }

    @Query("SELECT * FROM profile ORDER BY id")
    abstract fun getProfiles(): LiveData<List<Profile>>

    /** Marks the profile with this id as the default one, and no other. */
    suspend fun select(id: Long?) = onIo { selectRow(id) }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertRow(profile: Profile): Long

    @Query("UPDATE profile SET isDefault = (id = :id)")
    protected abstract fun selectRow(id: Long?)

    /** The stored profile with this id, or null. */
    suspend fun profile(id: Long): Profile? = onIo { profileRow(id) }

    @Query("SELECT * FROM profile WHERE id = :id")
    protected abstract fun profileRow(id: Long): Profile?
}
