/*
 * Keeps each profile's favourite and watched movies as rows of the Movie table, told apart by
 * categoryId "-5" and "-4", and each profile's playback position per stream in MovieWatchHistory.
 * Public methods are suspending wrappers that run the protected blocking Room methods through
 * onIo. IsFavorite is the one query Room runs itself, as a Flow.
 */
package com.jalvavia.tvmanager.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.database.onIo
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import kotlinx.coroutines.flow.Flow

/** A profile's favourite ("-5") and watched ("-4") movies, table Movie (public methods suspend: see onIo). */
@Dao
abstract class MovieDao {
    /**
     * The row goes under the movie's own categoryId, so the caller must set "-5" for it to count
     * as a favourite.
     */
    suspend fun insertFavorite(movie: Movie) = onIo { insertRow(movie) }

    /**
     * The query has no ORDER BY, so the list comes back in whatever order SQLite returns.
     */
    suspend fun getFavorites(profileId: String): List<Movie> = onIo { rows(profileId, "-5") }

    suspend fun getHistory(profileId: String): List<Movie> = onIo { rows(profileId, "-4") }

    /** Removes the favourite with this stream id. */
    suspend fun deleteFavorite(id: String) = onIo { deleteRows("-5", id) }

    /**
     * This overload matches the profile as well as the category and stream id.
     */
    suspend fun deleteFavoriteStream(profileId: String, streamId: String) = onIo { deleteRows(profileId, "-5", streamId) }

    /** Whether the stream is among the profile's favourites, again on each change. */
    @Query("SELECT EXISTS(SELECT 1 FROM Movie WHERE profileId = :profileId AND categoryId = '-5' AND id = :streamId)")
    abstract fun IsFavorite(profileId: String, streamId: String): Flow<Boolean?>

    /**
     * The primary key is (profileId, categoryId, id), so storing the same movie again in the same
     * list overwrites its row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertRow(movie: Movie)

    @Query("SELECT * FROM Movie WHERE profileId = :profileId AND categoryId = :categoryId")
    protected abstract fun rows(profileId: String, categoryId: String): List<Movie>

    /**
     * This overload, told apart by its two arguments, matches categoryId and id in every profile.
     */
    @Query("DELETE FROM Movie WHERE categoryId = :categoryId AND id = :id")
    protected abstract fun deleteRows(categoryId: String, id: String)

    @Query("DELETE FROM Movie WHERE profileId = :profileId AND categoryId = :categoryId AND id = :id")
    protected abstract fun deleteRows(profileId: String, categoryId: String, id: String)
}

/** How far each profile watched each movie, table MovieWatchHistory. */
@Dao
abstract class MovieWatchHistoryDao {
    /**
     * Null when the profile has no position stored for this stream.
     */
    suspend fun getWatchHistory(profileId: String, streamId: String): MovieWatchHistory? = onIo { row(profileId, streamId) }

    /**
     * The unique index on (profileId, streamId) makes REPLACE delete the older row of the pair, so
     * only the latest position stays.
     */
    suspend fun insertWatchHistory(history: MovieWatchHistory) = onIo { insertRow(history) }

    @Query("SELECT * FROM MovieWatchHistory WHERE profileId = :profileId AND streamId = :streamId")
    protected abstract fun row(profileId: String, streamId: String): MovieWatchHistory?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertRow(history: MovieWatchHistory)
}
