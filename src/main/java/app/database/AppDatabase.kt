/*
 * Declares the Room database: twelve entity tables, the DAO accessors Room implements, and the
 * chain of migration steps used when an older stored file is opened. Columns of types SQLite lacks
 * go through Converters. AppComponent builds the database with MIGRATIONS, and the repositories
 * and view models take their DAOs from the accessors below.
 */
package app.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import app.category.Category2
import app.database.migration.DatabaseMigrations
import app.database.migration.Migration10To11
import app.database.migration.Migration11To12
import com.jalvavia.tvmanager.dao.CategoryDao
import com.jalvavia.tvmanager.dao.MovieDao
import com.jalvavia.tvmanager.dao.MovieWatchHistoryDao
import com.jalvavia.tvmanager.dao.ChannelDao
import com.jalvavia.tvmanager.dao.ProfileDao
import com.jalvavia.tvmanager.dao.SortDao
import com.jalvavia.tvmanager.dao.SeriesDao
import com.jalvavia.tvmanager.dao.SeriesHistoryDao
import com.jalvavia.tvmanager.dao.SeriesWatchHistoryDao
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.epg.Epg
import com.jalvavia.tvmanager.data.epg.XmlTvEpgChannel
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import com.jalvavia.tvmanager.data.sort.CategorySort
import com.jalvavia.tvmanager.data.sort.ChannelSort
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.data.series.SeriesWatchHistory

/** The app's Room database, schema 12; a stored one from schema 2 on is upgraded by [MIGRATIONS]. */
@Database(
    entities = [
        Profile::class, Category2::class, Channel::class, Epg::class, XmlTvEpgChannel::class,
        CategorySort::class, ChannelSort::class,
        Movie::class, MovieWatchHistory::class,
        Series::class, SeriesHistory::class, SeriesWatchHistory::class
    ],
    version = 12,
    exportSchema = false
)
/**
 * Registers Converters for the whole database, so any entity or DAO value of type OffsetDateTime,
 * List<String> or List<Channel> is stored as text.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the body of each abstract accessor; each one returns the DAO for its own
     * group of tables.
     */
    abstract fun profileDao(): ProfileDao
    abstract fun categoryDao(): CategoryDao
    abstract fun channelDao(): ChannelDao
    abstract fun sortDao(): SortDao
    abstract fun movieDao(): MovieDao
    abstract fun movieWatchHistoryDao(): MovieWatchHistoryDao
    abstract fun seriesDao(): SeriesDao
    abstract fun seriesHistoryDao(): SeriesHistoryDao
    abstract fun seriesWatchHistoryDao(): SeriesWatchHistoryDao

    companion object {
        @JvmField
        val MIGRATIONS: Array<Migration> = arrayOf(
            DatabaseMigrations.MIGRATION_2_3, DatabaseMigrations.MIGRATION_3_4, DatabaseMigrations.MIGRATION_4_5,
            DatabaseMigrations.MIGRATION_5_6, DatabaseMigrations.MIGRATION_6_7, DatabaseMigrations.MIGRATION_7_8,
            DatabaseMigrations.MIGRATION_8_9, DatabaseMigrations.MIGRATION_9_10, Migration10To11(),
            Migration11To12()
        )
    }
}
