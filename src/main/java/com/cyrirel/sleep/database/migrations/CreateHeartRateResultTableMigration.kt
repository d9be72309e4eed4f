/*
 * Moves the schema from 42 to 43. migrate creates HeartRateResult, then resets NewFeature to a
 * single row with id 0 and show 1.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateHeartRateResultTableMigration: Migration(42, 43) {

    /**
     * Each result holds a time as text and an integer bpm, with a generated id.
     */
    private fun createHeartRateResultTable(database: SupportSQLiteDatabase) {
        val create = "CREATE TABLE IF NOT EXISTS `HeartRateResult` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`time` TEXT NOT NULL, " +
                "`bpm` INTEGER NOT NULL" +
                ")"
        database.execSQL(create)
    }

    private fun seedNewFeatures(database: SupportSQLiteDatabase) {
        // Clearing first keeps the insert of id 0 from clashing with an existing row on the
        // primary key.
        database.execSQL("DELETE FROM `NewFeature`")

        val insert = "INSERT INTO `NewFeature` (id, show) VALUES (?, ?)"
        database.execSQL(insert, arrayOf(0, 1))
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        createHeartRateResultTable(database)
        seedNewFeatures(database)
    }
}
