/*
 * Moves the schema from 36 to 37 by dropping the GadgetEntity table along with all its rows.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration36To37 : Migration(36, 37) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE `GadgetEntity`")
    }
}
