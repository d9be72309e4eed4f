/*
 * Moves the schema from 11 to 12 by adding a premium flag to both sound tables. Existing rows get
 * 0 through the column default.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration11To12 : Migration(11, 12) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `SleepSound` ADD COLUMN `premium` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `MeditationSound` ADD COLUMN `premium` INTEGER NOT NULL DEFAULT 0")
    }
}
