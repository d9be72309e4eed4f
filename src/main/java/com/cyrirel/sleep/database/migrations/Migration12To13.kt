/*
 * Rebuilds the Alarm table for version 13 inside its own transaction. The old table is renamed
 * aside, a new one with id and time is created, the times are copied over, an enabled column is
 * added and the old table is dropped.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration12To13 : Migration(12, 13) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val oldTempName = "Alarm_old"

        try {
            database.beginTransaction()

            database.execSQL("ALTER TABLE Alarm RENAME TO $oldTempName")

            database.execSQL("CREATE TABLE IF NOT EXISTS `Alarm` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`time` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
            )

            // Old ids are not copied: because id is an INTEGER PRIMARY KEY, SQLite assigns a new
            // row id to each copied time.
            database.execSQL(
                "INSERT INTO Alarm (time) " +
                        "SELECT time FROM $oldTempName"
            )

            // The column is added after the copy, so every copied alarm gets the default 1.
            database.execSQL(
                "ALTER TABLE Alarm " +
                        "ADD COLUMN `enabled` INTEGER NOT NULL DEFAULT 1"
            )

            database.execSQL("DROP TABLE $oldTempName")

            database.setTransactionSuccessful()
        } finally {
            // If setTransactionSuccessful was not reached, ending the transaction rolls back the
            // rename, copy and drop together.
            database.endTransaction()
        }

    }
}
