/*
 * Moves the schema from 44 to 45 by adding a nullable integer duration column to RitualSession, so
 * existing rows read it as null.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddRitualSessionDurationColumnMigration : Migration(44, 45) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE `RitualSession` " +
                    "ADD COLUMN duration INTEGER"
        )
    }
}
