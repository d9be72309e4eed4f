/*
 * Moves the schema from 3 to 4 by creating the MeditationSound table, with an integer id key and
 * required url, duration and position columns. IF NOT EXISTS leaves an existing table untouched.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateMeditationSoundTableMigration : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `MeditationSound` " +
                "(`id` INTEGER NOT NULL, " +
                "`url` TEXT NOT NULL" +
                ", `duration` INTEGER NOT NULL" +
                ", `position` INTEGER NOT NULL" +
                ", PRIMARY KEY(`id`))"
        )
    }
}
