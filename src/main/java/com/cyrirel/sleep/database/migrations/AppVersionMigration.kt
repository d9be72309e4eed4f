/*
 * Moves the schema from 23 to 24 by creating MainScreenSession and adding app_version to
 * SleepRecord, then clears the app version flag in SettingsStore.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cyrirel.sleep.util.common.settings.SettingsStore

class AppVersionMigration(private val preferences: SettingsStore) : Migration(23, 24) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `MainScreenSession` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`start` TEXT, " +
                    "`appVersion` TEXT" +
                    ")"
        )

        // Existing SleepRecord rows get '2.24.0', since a NOT NULL column added this way needs a
        // default.
        database.execSQL(
            "ALTER TABLE `SleepRecord` " +
                    "ADD COLUMN `app_version` TEXT NOT NULL DEFAULT '2.24.0'"
        )
        // This runs only after both SQL statements have returned.
        preferences.setAppVersionFlag(false)
    }
}
