package j1

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** R8 name of androidx.room.migration.Migration: `a(db)` is migrate(db), on the n1.a_2 view of the database. */
abstract class b_2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    abstract fun a(database: n1.a_2)

    override fun migrate(db: SupportSQLiteDatabase) = a(db as? n1.a_2 ?: n1.a_2(db))
}
