package com.jalvavia.tvmanager.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.database.onIo
import com.jalvavia.tvmanager.data.series.Series
import kotlinx.coroutines.flow.Flow

/** The favourite ("-8") and watched ("-7") series of each profile (Room methods blocking, public ones suspending: see onIo). */
@Dao
abstract class SeriesDao {
    suspend fun getFav(profileId: String): List<Series> = onIo { byType(profileId, "-8") }

    /** The watched series, the latest first. */
    suspend fun getHistory(profileId: String): List<Series> = onIo { byType(profileId, "-7") }

    /** Stores the series under its type; one stored again moves to the top of its list. */
    suspend fun insert(series: Series) = onIo { insertRow(series.copy(uid = null)) }

    suspend fun deleteFav(id: String) = onIo { deleteRow(id, "-8") }

    @Query("SELECT EXISTS(SELECT 1 FROM Series WHERE profileId = :profileId AND id = :seriesId AND type = '-8')")
    abstract fun isFavourite(profileId: String, seriesId: String): Flow<Boolean>

    @Query("SELECT * FROM Series WHERE profileId = :profileId AND type = :type ORDER BY uid DESC")
    protected abstract fun byType(profileId: String, type: String): List<Series>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertRow(series: Series): Long

    @Query("DELETE FROM Series WHERE id = :id AND type = :type")
    protected abstract fun deleteRow(id: String, type: String)
}
