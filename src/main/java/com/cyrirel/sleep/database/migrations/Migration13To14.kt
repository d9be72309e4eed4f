/*
 * Moves the schema from 13 to 14 by creating an empty Challenge table keyed by id, with required
 * wake and start times stored as text.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration13To14 : Migration(13, 14) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `Challenge` " +
                "(`id` INTEGER NOT NULL, " +
                "`wakeTime` TEXT NOT NULL, " +
                "`startTime` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`))"
        )
    }
}
