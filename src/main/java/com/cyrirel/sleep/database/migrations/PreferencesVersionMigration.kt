/*
 * Room migration from version 28 to 29 that alters no tables and only writes a version string to
 * the settings store.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cyrirel.sleep.util.common.settings.SettingsStore

/**
 * The SettingsStore comes through the constructor, so this migration must be built with one.
 */
class PreferencesVersionMigration(private val preferences: SettingsStore) : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // update local preferences version after migration
        preferences.startVersion = "3.2.0"
    }
}
