/*
 * Moves the schema from 37 to 38 by seeding the NewFeature row with id 0 and show 1, but only when
 * the constructor flag says there was no previous session.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration37To38(
    private val hadPreviousSession: Boolean
) : Migration(37, 38) {

    private fun seedNewFeatures(database: SupportSQLiteDatabase) {
        if (!hadPreviousSession) {
            // INSERT OR IGNORE skips the row on a constraint conflict instead of failing the
            // migration.
            database.execSQL(
                "INSERT OR IGNORE INTO `NewFeature` (id, show) VALUES (?, ?)",
                arrayOf(
                    0,
                    1
                )
            )
        }
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        seedNewFeatures(database)
    }
}
