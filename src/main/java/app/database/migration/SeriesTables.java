/*
 * Creates the series tables for the upgrade to schema 12; Migration11To12 calls create right after
 * the movie tables. As with MovieTables, IF NOT EXISTS makes a repeat run change nothing.
 */
package app.database.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The series tables: stored series (favourites, watched), each series' season and episode, and episode positions. */
public final class SeriesTables {
    private SeriesTables() {
    }

    static void create(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Series` (`id` TEXT, `profileId` TEXT, `name` TEXT, `cover` TEXT, `plot` TEXT, "
                + "`type` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Unique index: one Series row per profile, series id and type, while uid is only the row
        // key. Every column of the index may be NULL.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Series_profileId_id_type` ON `Series` (`profileId`, `id`, `type`)");
        // The key is profile and series, so each series keeps a single current season and episode
        // per profile.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesHistory` (`profileId` TEXT NOT NULL, `seriesId` TEXT NOT NULL, "
                + "`seasonId` TEXT NOT NULL, `episodeId` TEXT NOT NULL, `seasonIndex` INTEGER NOT NULL, `episodeIndex` INTEGER NOT NULL, "
                + "`seriesTitle` TEXT, PRIMARY KEY(`profileId`, `seriesId`))");
        // Has no unique constraint besides the id, so several position rows may exist for the same
        // profile and series.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesWatchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `profileId` TEXT NOT NULL, "
                + "`seriesId` TEXT NOT NULL, `seriesTitle` TEXT, `streamId` TEXT, `position` INTEGER, `duration` INTEGER, "
                + "`season` TEXT, `episode` TEXT)");
    }
}
