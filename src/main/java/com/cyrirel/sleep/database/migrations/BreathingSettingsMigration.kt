/*
 * Room migration from version 27 to 28. It first clears NewFeature and leaves it with one row,
 * then creates BreathingSettings and seeds it with one default row.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class BreathingSettingsMigration : Migration(27, 28) {

    private fun createBreathingSettings(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `BreathingSettings` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`cycles` INTEGER NOT NULL, " +
                    "`configId` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )

        // Seeds id 0 with cycles 1 and configId 1. If the table already held id 0, the primary key
        // makes this insert fail.
        database.execSQL(
            "INSERT INTO `BreathingSettings` (id, cycles, configId) VALUES (?, ?, ?)", arrayOf(
                0, 1, 1
            )
        )
    }

    private fun resetNewFeatures(database: SupportSQLiteDatabase) {
        // Deleting before inserting leaves exactly one NewFeature row, id 0 with show set to 1,
        // whatever was there before.
        database.execSQL("DELETE FROM `NewFeature`")
        database.execSQL(
            "INSERT INTO `NewFeature` (id, show) VALUES (?, ?)", arrayOf(
                0, 1
            )
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {

        // reinitialize usual default feature
        resetNewFeatures(database)

        createBreathingSettings(database)
    }
}
