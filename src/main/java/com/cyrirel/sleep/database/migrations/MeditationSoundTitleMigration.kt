/*
 * Room migration from version 8 to 9 that adds a title column to MeditationSound.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MeditationSoundTitleMigration : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite's ADD COLUMN rejects NOT NULL unless a non-null default is given, hence the ''
        // default.
        database.execSQL("ALTER TABLE `MeditationSound` ADD COLUMN `title` TEXT NOT NULL DEFAULT ''")
    }
}
