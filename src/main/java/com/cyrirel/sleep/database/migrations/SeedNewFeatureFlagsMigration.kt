/*
 * Moves the schema from 41 to 42 without changing any tables; it only resets NewFeature to one row
 * with id 0 and show 1.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class SeedNewFeatureFlagsMigration : Migration(41, 42) {

    private fun seedNewFeatures(database: SupportSQLiteDatabase) {
        // Deleting first avoids a primary key clash on id 0.
        database.execSQL("DELETE FROM `NewFeature`")

        val insert = "INSERT INTO `NewFeature` (id, show) VALUES (?, ?)"
        database.execSQL(insert, arrayOf(0, 1))
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        seedNewFeatures(database)
    }
}
