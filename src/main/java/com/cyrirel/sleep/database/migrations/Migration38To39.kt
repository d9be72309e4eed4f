/*
 * Moves the schema from 38 to 39 by clearing NewFeature and inserting one row with id 0 and show
 * 1, so the table ends up holding exactly that row.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration38To39 : Migration(38, 39) {

    // drop entries in NewFeature table and put 1 in possible NewFeatures
    private fun resetNewFeatures(database: SupportSQLiteDatabase) {

        database.execSQL("DELETE FROM `NewFeature`")

        database.execSQL(
            "INSERT INTO `NewFeature` (id, show) VALUES (?, ?)",
            arrayOf(
                0,
                1
            )
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        resetNewFeatures(database)
    }
}
