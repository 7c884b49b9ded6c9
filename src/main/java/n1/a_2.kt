package n1

import androidx.sqlite.db.SupportSQLiteDatabase

/** R8 name of androidx.sqlite.db.SupportSQLiteDatabase: `p(sql)` is execSQL(sql). */
class a_2(database: SupportSQLiteDatabase) : SupportSQLiteDatabase by database {
    fun p(sql: String) = execSQL(sql)
}
