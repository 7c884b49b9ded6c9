/*
 * Creates the movie tables and the watch-position index for the upgrade to schema 12.
 * Migration11To12 calls create just before the series tables. Every statement uses IF NOT EXISTS,
 * so running it where the tables already exist changes nothing.
 */
package app.database.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The movie tables of schema 12: favourite and watched movies (Movie) and watch positions (MovieWatchHistory). */
public final class MovieTables {
    private MovieTables() {
    }

    static void create(SupportSQLiteDatabase db) {
        // The key is profile, category and id, so the same movie can be stored once under each
        // profile and category.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Movie` (`id` INTEGER NOT NULL, `streamId` INTEGER, `profileId` TEXT NOT NULL, "
                + "`name` TEXT, `cover` TEXT, `plot` TEXT, `categoryId` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, "
                + "PRIMARY KEY(`profileId`, `categoryId`, `id`))");
        // uuid is only the row key; rows are found by profile and stream.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MovieWatchHistory` (`streamId` INTEGER, `profileId` TEXT NOT NULL, "
                + "`lastPosition` INTEGER, `duration` INTEGER, `watched` INTEGER NOT NULL, `uuid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Unique index: at most one watch-position row per profile and stream.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MovieWatchHistory_profileId_streamId` "
                + "ON `MovieWatchHistory` (`profileId`, `streamId`)");
    }
}
