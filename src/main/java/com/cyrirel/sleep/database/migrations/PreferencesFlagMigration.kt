package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cyrirel.sleep.util.common.settings.SettingsStore

class PreferencesFlagMigration(private val preferences: SettingsStore) : Migration(30, 31) {
    /**
     * Migrations run only on upgrade, so fresh installs created at version 31 or later never set
     * this flag.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // set a preferences flag once this migration has run
        preferences.setMigrationFlag(true)
    }
}
