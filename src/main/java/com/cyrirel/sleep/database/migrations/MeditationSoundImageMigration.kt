/*
 * Room migration from version 26 to 27 that adds a NOT NULL image column to both SleepSound and
 * MeditationSound. It also creates empty favorite tables for each and resets NewFeature. Each
 * sound table is rebuilt in four steps: rename it aside, recreate it under the original name with
 * the new column, copy every row with a blank image, and drop the old copy. The steps must run in
 * that order, because the copy reads from the renamed table.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MeditationSoundImageMigration : Migration(26, 27) {


    /**
     * Rebuilds MeditationSound with the image column, keeping every id, title, voice url and
     * duration, then adds FavoriteMeditation.
     */
    private fun migrateMeditationSoundTable(database: SupportSQLiteDatabase) {
        val table = "MeditationSound"
        val oldTable = "${table}old"

        // Renaming keeps the existing rows so the new MeditationSound can be created under the
        // original name.
        database.execSQL("ALTER TABLE MeditationSound RENAME TO $oldTable;")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `" + table + "` (`id` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL, " +
                    "`category_id` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`premium` INTEGER NOT NULL DEFAULT 0, " +

                    "`image` TEXT NOT NULL, " +

                    "`male_url` TEXT NOT NULL, `male_duration` INTEGER NOT NULL, " +
                    "`female_url` TEXT NOT NULL, `female_duration` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
        // The image column is NOT NULL with no default, so the copy fills it with '' for every
        // row.
        database.execSQL("INSERT INTO MeditationSound(id, title, description, category_id, downloaded, position, premium, male_url, male_duration, female_url, female_duration, image) " +
                "SELECT id, title, description, category_id, downloaded,position, premium, male_url, male_duration, female_url, female_duration, '' AS image " +
                "FROM $oldTable")
        // Runs only after the copy, since the copy reads from this table.
        database.execSQL("DROP TABLE `$oldTable`")

        // FavoriteMeditation stores only ids and starts empty.
        database.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteMeditation` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }

    private fun resetNewFeatures(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `NewFeature`")
        database.execSQL(
            "INSERT INTO `NewFeature` (id, show) VALUES (?, ?)", arrayOf(
                0, 1
            )
        )
    }

    /**
     * Same four-step rebuild as above, for SleepSound and its url column, followed by
     * FavoriteSleepSound.
     */
    private fun migrateSleepSoundTable(database: SupportSQLiteDatabase) {
        val table = "SleepSound"
        val oldTable = "${table}old"

        database.execSQL("ALTER TABLE SleepSound RENAME TO $oldTable;")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `" + table + "` (`id` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, `description` TEXT NOT NULL, " +
                    "`url` TEXT NOT NULL, `category_id` INTEGER NOT NULL, " +
                    "`downloaded` INTEGER NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`premium` INTEGER NOT NULL DEFAULT 0, " +

                    "`image` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
        database.execSQL("INSERT INTO SleepSound(id, title, description, url, category_id, downloaded, position, premium, image) " +
                "SELECT id, title, description, url, category_id, downloaded, position, premium, '' AS image " +
                "FROM $oldTable")
        database.execSQL("DROP TABLE `$oldTable`")

        database.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteSleepSound` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }

    /**
     * The two rebuilds touch separate tables. NewFeature is reset last, leaving its single row
     * with show set to 1.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateSleepSoundTable(database)
        migrateMeditationSoundTable(database)

        // reinitialize usual default feature
        resetNewFeatures(database)
    }
}
