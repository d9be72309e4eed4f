/*
 * Moves the schema from 45 to 46 without touching the database. It sets the old version flag when
 * versionComparator ranks the stored start version below 3.18.0.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cyrirel.sleep.util.common.settings.SettingsStore

class VersionGatedPreferenceMigration(
    private val preferences: SettingsStore,
    private val versionComparator: Comparator<String>
) : Migration(45, 46) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // A null start version is passed as an empty string. The flag is only ever set to true
        // here and is never cleared.
        if (versionComparator.compare(preferences.startVersion.orEmpty(), "3.18.0") < 0) {
            preferences.setOldVersionFlag(true)
        }
    }
}
