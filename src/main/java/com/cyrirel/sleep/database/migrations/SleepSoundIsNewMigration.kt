/*
 * Room migration from version 29 to 30 that rebuilds SleepSound with a NOT NULL isNew column and
 * then resets NewFeature. The rebuild renames the old table aside and creates the new one under
 * the original name. It then copies every row with isNew 0 and drops the old copy. The copy
 * depends on the rename, so that order must hold.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class SleepSoundIsNewMigration : Migration(29, 30) {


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

    private fun migrateSleepSoundTable(database: SupportSQLiteDatabase) {
        val table = "SleepSound"
        val oldTable = "${table}old"

        // Keeps the current rows under SleepSoundold while the new table takes the original name.
        database.execSQL("ALTER TABLE SleepSound RENAME TO $oldTable;")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `SleepSound` (`id` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, `description` TEXT NOT NULL, " +
                    "`url` TEXT NOT NULL, `category_id` INTEGER NOT NULL, " +
                    "`downloaded` INTEGER NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`premium` INTEGER NOT NULL DEFAULT 0, " +
                    "`image` TEXT NOT NULL, " +
                    "`isNew` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
        // '0' is a text literal. Under the INTEGER column's type affinity, SQLite stores it as
        // integer 0, so every copied sound starts as not new.
        database.execSQL("INSERT INTO SleepSound(id, title, description, url, category_id, downloaded, position, premium, image, isNew) " +
                "SELECT id, title, description, url, category_id, downloaded, position, premium, image, '0' AS isNew " +
                "FROM $oldTable")
        database.execSQL("DROP TABLE `$oldTable`")

        // IF NOT EXISTS leaves an existing FavoriteSleepSound table and its ids as they are.
        database.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteSleepSound` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        migrateSleepSoundTable(database)
        // reinitialize usual default feature
        resetNewFeatures(database)
    }
}
