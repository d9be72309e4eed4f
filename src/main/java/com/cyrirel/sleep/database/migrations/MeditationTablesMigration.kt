/*
 * Room migration from version 9 to 10. It replaces MeditationSound with a layout that carries url,
 * duration, category_id and position, then creates MeditationCategory, SleepSound and
 * SleepSoundCategory. Existing meditation rows are discarded rather than copied. The three new
 * tables start empty.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MeditationTablesMigration : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping instead of renaming loses every stored meditation sound, including titles added
        // at version 9. It also throws if the table is missing.
        database.execSQL("DROP TABLE `MeditationSound`")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `MeditationSound` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, `description` TEXT NOT NULL, `duration` INTEGER NOT NULL, " +
                    "`category_id` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `position` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS MeditationCategory (`id` INTEGER NOT NULL, " +
                    "`image` TEXT NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )

        // SleepSound mirrors MeditationSound's category_id, downloaded and position columns.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `SleepSound` (`id` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, `description` TEXT NOT NULL, `url` TEXT NOT NULL, " +
                    "`category_id` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
        // Unlike MeditationCategory, SleepSoundCategory also requires an animation text value.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS SleepSoundCategory (`id` INTEGER NOT NULL, " +
                    "`image` TEXT NOT NULL, `position` INTEGER NOT NULL, " +
                    "`animation` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}
