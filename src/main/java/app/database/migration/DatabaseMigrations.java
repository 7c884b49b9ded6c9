/*
 * Holds Room schema migrations for each step from version 2 up to 10, which Room chains by their
 * start and end versions. Every step issues raw SQL through execSQL to add columns or indexes to
 * the profile and Category tables, to rebuild Epg, or to create the XmlTvEpgChannel table. Each
 * step's SQL assumes the schema left by the step before it, so the SQL is only valid in that
 * sequence.
 */
package app.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import rf.f_2;

public final class DatabaseMigrations {
    /**
     * Adds two nullable text columns, and existing rows get NULL in both.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            f_2.f("database", database);
            database.execSQL("ALTER TABLE profile ADD COLUMN `expireDate` TEXT");
            database.execSQL("ALTER TABLE profile ADD COLUMN `macAddress` TEXT");
        }
    };
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            f_2.f("database", database);
            // Creating a unique index fails if two existing profile rows share a url, and that
            // failure aborts this step.
            database.execSQL("CREATE UNIQUE INDEX index_Profile_url ON profile (`url`)");
        }
    };
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            f_2.f("database", database);
            database.execSQL("ALTER TABLE profile ADD COLUMN `createDate` TEXT");
        }
    };
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            f_2.f("database", database);
            // No IF EXISTS is used, so this step fails if no index of that name is present.
            database.execSQL("DROP INDEX `index_Category_id`");
        }
    };
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            f_2.f("database", database);
            // The old index is dropped before the four-column unique index is created. Uniqueness
            // now also counts type, so rows that differ only in type can coexist.
            database.execSQL("DROP INDEX index_Category_id_profileId_name");
            database.execSQL("CREATE UNIQUE INDEX index_Category_id_profileId_name_type ON Category (`id`,`profileId`,`name`, `type`)");
        }
    };
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            f_2.f("database", database);
            // Dropping and recreating Epg discards every guide row it held before this step.
            database.execSQL("DROP TABLE IF EXISTS `Epg`");
            database.execSQL(" CREATE TABLE IF NOT EXISTS `Epg` (\n    `uuid` INTEGER PRIMARY KEY AUTOINCREMENT,\n    `profileId` INTEGER,\n    `channelId` TEXT,\n    `channelName` TEXT,\n    `isCatchUp` INTEGER,\n    `date` TEXT,\n    `startTime` TEXT,\n    `endTime` TEXT,\n    `title` TEXT,\n    `description` TEXT\n)");
            // The unique index rejects a second row with the same profile, channel, start time and
            // end time. The separate channelId index serves lookups by channel alone.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Epg_profileId_channelId_startTime_endTime` ON `Epg` (`profileId`, `channelId`, `startTime`, `endTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Epg_channelId` ON `Epg` (`channelId`)");
        }
    };
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            f_2.f("database", database);
            database.execSQL("CREATE TABLE XmlTvEpgChannel (\n    uuid INTEGER PRIMARY KEY AUTOINCREMENT,\n    profileId INTEGER,\n    channelId TEXT NOT NULL,\n    displayName TEXT NOT NULL,\n    icon TEXT\n)");
            // A profile can hold only one channel per display name, while channelId itself carries
            // no uniqueness constraint here.
            database.execSQL("CREATE UNIQUE INDEX index_XmlTvEpgChannel_profileId_displayName ON XmlTvEpgChannel (profileId, displayName)");
        }
    };
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            f_2.f("database", database);
            // Repeats the 7-to-8 rebuild of Epg, so guide data is cleared again for databases
            // passing through this step.
            database.execSQL("DROP TABLE IF EXISTS `Epg`");
            database.execSQL(" CREATE TABLE IF NOT EXISTS `Epg` (\n    `uuid` INTEGER PRIMARY KEY AUTOINCREMENT,\n    `profileId` INTEGER,\n    `channelId` TEXT,\n    `channelName` TEXT,\n    `isCatchUp` INTEGER,\n    `date` TEXT,\n    `startTime` TEXT,\n    `endTime` TEXT,\n    `title` TEXT,\n    `description` TEXT\n)");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Epg_profileId_channelId_startTime_endTime` ON `Epg` (`profileId`, `channelId`, `startTime`, `endTime`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Epg_channelId` ON `Epg` (`channelId`)");
        }
    };
}
