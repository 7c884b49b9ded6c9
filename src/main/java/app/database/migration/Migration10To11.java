/*
 * Room migration from version 10 to 11 that adds a nullable integer streamId column to Channel,
 * which is left NULL for existing rows.
 */
package app.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration10To11 extends Migration {
    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `Channel` ADD COLUMN `streamId` INTEGER DEFAULT NULL");
    }

}
