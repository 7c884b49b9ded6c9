/*
 * Stores series progress at two levels through suspending wrappers around blocking Room methods
 * (onIo). SeriesHistory has one row per profile and series and can be observed. SeriesWatchHistory
 * collects positions per episode, and reads pick the newest row.
 */
package com.jalvavia.tvmanager.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.database.onIo
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.data.series.SeriesWatchHistory
import kotlinx.coroutines.flow.Flow

/** The season and episode each profile is at in each series. */
@Dao
abstract class SeriesHistoryDao {
    /**
     * Emits null until a row exists for the pair, and again after each change to the table.
     */
    @Query("SELECT * FROM SeriesHistory WHERE profileId = :profileId AND seriesId = :seriesId")
    abstract fun observeHistory(profileId: String, seriesId: String): Flow<SeriesHistory?>

    suspend fun insert(history: SeriesHistory) = onIo { insertRow(history) }

    /**
     * The key (profileId, seriesId) makes each insert overwrite the previous season and episode.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertRow(history: SeriesHistory)
}

/** Where each profile stopped in each episode. */
@Dao
abstract class SeriesWatchHistoryDao {
    suspend fun insert(history: SeriesWatchHistory) = onIo { insertRow(history) }

    suspend fun getSeriesWatchHistory(profileId: String, seriesId: String, season: String, episode: String): SeriesWatchHistory? =
        onIo { find(profileId, seriesId, season, episode) }

    /**
     * Rows have only a generated id, so an insert with a null id adds a row each time. ORDER BY id
     * DESC LIMIT 1 returns the one stored last.
     */
    @Query("SELECT * FROM SeriesWatchHistory WHERE profileId = :profileId AND seriesId = :seriesId AND season = :season AND episode = :episode ORDER BY id DESC LIMIT 1")
    protected abstract fun find(profileId: String, seriesId: String, season: String, episode: String): SeriesWatchHistory?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertRow(history: SeriesWatchHistory)
}
