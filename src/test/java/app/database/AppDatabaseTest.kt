/*
 * Writes a schema-2 database by hand with raw SQL and user_version 2, then opens the same file
 * through Room with AppDatabase.MIGRATIONS, so Room has to bring it up to 12 before the first DAO
 * call can run. After that call, the test reads the open helper's raw database to check three
 * things: the old profile row kept its values, Channel accepts a row keyed by streamId, and the
 * movie DAOs write and read rows.
 */
package app.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.jalvavia.tvmanager.data.Channel
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The database opens at schema 12 and a stored schema-2 database is upgraded by the migrations. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun upgradesAStoredVersion2DatabaseToVersion12() {
        // A fresh Robolectric sandbox may have no databases folder, so it is created first. Room
        // is later given this same absolute path instead of a bare name.
        val file = context.getDatabasePath("old.db").apply { parentFile!!.mkdirs() }
        // use closes the raw connection before Room opens the file, so Room finds the committed
        // tables and user_version.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            VERSION_2.forEach(old::execSQL)
            // The NOT NULL columns have no defaults, so they must be given here; the AUTOINCREMENT
            // id becomes 1 and the other columns stay null.
            old.execSQL("INSERT INTO profile (name, url, autoLogin, channelsLoaded, isDefault) VALUES ('Old', 'http://a', 1, 0, 1)")
            // Room reads user_version to decide where the migrations start; left at 0, the file
            // would not be taken as a version-2 database.
            old.version = 2
        }

        val db = Room.databaseBuilder(context, AppDatabase::class.java, file.path)
            .addMigrations(*AppDatabase.MIGRATIONS).build()
        // Room opens the file lazily, so this first DAO call is what runs the migrations. Writing
        // a Channel by streamId also shows that the migrated table fits the current entity.
        runBlocking { db.channelDao().setChannels(listOf(Channel(streamId = 101, profileId = "1", cmd = "http://s/101.ts"))) }
        val sql = db.openHelper.writableDatabase

        assertEquals(12, sql.version)
        sql.query("SELECT name, url, expireDate FROM profile").use {
            it.moveToFirst()
            // VERSION_2's profile table has no expireDate, so a null here shows the migrations
            // added the column while keeping name and url from the row written above.
            assertEquals(listOf("Old", "http://a", null), listOf(it.getString(0), it.getString(1), it.getString(2)))
        }
        sql.query("SELECT streamId FROM Channel").use { it.moveToFirst(); assertEquals(101, it.getInt(0)) }
        // schema 12's movie tables, as Room reads them
        runBlocking {
            // The row is stored with the numeric id 1001 and read back by its string form "1001";
            // lastPosition 60000 comes back as the Long 60000L.
            db.movieWatchHistoryDao().insertWatchHistory(MovieWatchHistory(1001, "1", 60000))
            assertEquals(60000L, db.movieWatchHistoryDao().getWatchHistory("1", "1001")?.lastPosition)
            db.movieDao().insertFavorite(Movie(id = 1001, profileId = "1", categoryId = "-5"))
            assertEquals(1, db.movieDao().getFavorites("1").size)
        }
        db.close()
    }

    /**
     * The statements run in list order, so each CREATE INDEX comes after the table it indexes.
     */
    private companion object {
        /** The schema-11 tables as they stood at schema 2, before the migrations changed them. */
        val VERSION_2 = listOf(
            "CREATE TABLE `profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `url` TEXT, `server` TEXT, `username` TEXT, `password` TEXT, `code` TEXT, `type` TEXT, `loggedIn` INTEGER, `autoLogin` INTEGER NOT NULL, `channelsLoaded` INTEGER NOT NULL, `showFastConnect` INTEGER, `directConnectAvailable` INTEGER, `isDefault` INTEGER NOT NULL)",
            "CREATE TABLE `Category` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `profileId` TEXT, `number` INTEGER, `name` TEXT, `alias` TEXT, `type` TEXT, `censored` INTEGER, `lock` INTEGER, `hide` INTEGER, `created` INTEGER)",
            "CREATE UNIQUE INDEX `index_Category_id` ON `Category` (`id`)",
            "CREATE UNIQUE INDEX `index_Category_id_profileId_name` ON `Category` (`id`, `profileId`, `name`)",
            "CREATE TABLE `Channel` (`channelId` TEXT, `profileId` TEXT, `name` TEXT, `number` INTEGER, `logo` TEXT, `tvgLogo` TEXT, `cmd` TEXT, `epgId` TEXT, `locked` INTEGER, `hasArchive` INTEGER, `categoryId` TEXT, `hidden` INTEGER, `favourite` INTEGER, `isHistory` INTEGER, `updated` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)",
            "CREATE UNIQUE INDEX `index_Channel_profileId_categoryId_cmd` ON `Channel` (`profileId`, `categoryId`, `cmd`)",
            "CREATE TABLE `Epg` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT, `channelId` TEXT, `title` TEXT)",
            "CREATE TABLE `CategorySort` (`profileId` TEXT NOT NULL, `type` TEXT NOT NULL, `categoryIds` TEXT NOT NULL, PRIMARY KEY(`profileId`, `type`))",
            "CREATE TABLE `ChannelSort` (`profileId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `channels` TEXT NOT NULL, PRIMARY KEY(`profileId`, `categoryId`))"
        )
    }
}
