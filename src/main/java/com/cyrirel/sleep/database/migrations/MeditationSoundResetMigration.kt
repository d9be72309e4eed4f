/*
 * Room migration from version 25 to 26. It drops MeditationSound and empties MeditationCategory,
 * then creates a fresh MeditationSound with male and female voice urls and durations plus a
 * premium flag. Finally it resets NewFeature. No meditation rows are copied, so both meditation
 * tables end up empty.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Clears local meditation data and recreates the meditation sound table.
 */
class MeditationSoundResetMigration : Migration(25, 26) {


    private fun recreateMeditationSoundTable(database: SupportSQLiteDatabase) {
        // DROP has no IF EXISTS, so the migration throws if MeditationSound is missing.
        database.execSQL("DROP TABLE `MeditationSound`")
        database.execSQL("DELETE FROM MeditationCategory")

        // title defaults to '' and premium to 0. The other columns must be supplied on every
        // insert.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `MeditationSound` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL DEFAULT '', " +
                    "`description` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `position` INTEGER NOT NULL, " +
                    "`premium` INTEGER NOT NULL DEFAULT 0, `male_url` TEXT NOT NULL, `male_duration` INTEGER NOT NULL, `female_url` TEXT NOT NULL, " +
                    "`female_duration` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )

    }

    /**
     * Leaves NewFeature with exactly one row, id 0 and show 1.
     */
    private fun resetNewFeatures(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `NewFeature`")
        database.execSQL(
            "INSERT INTO `NewFeature` (id, show) VALUES (?, ?)", arrayOf(
                0, 1
            )
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        recreateMeditationSoundTable(database)

        // reinitialize usual default feature
        resetNewFeatures(database)
    }
}
