/*
 * Moves the schema from 15 to 16 by adding a nullable smartTime column to Alarm. Existing alarms
 * get NULL.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration15To16 : Migration(15, 16) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Alarm ADD `smartTime` INTEGER")
    }
}
