/*
 * Moves the schema from 20 to 21 by rebuilding MeditationSound, SleepSound and VoiceRecord. Each
 * rebuild creates new_<name> with the target columns, copies every row by named columns, drops the
 * old table and renames the new one into place. migrate runs the three rebuilds one after another.
 * Each copy selects its columns by name, so every listed column must already exist in the old
 * table. The one exception is sent in VoiceRecord, which is filled with a literal.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RebuildSoundAndVoiceTablesMigration : Migration(20, 21) {

    private fun rebuildMeditationSoundTable(database: SupportSQLiteDatabase) {
        val oldName = "MeditationSound"
        val tempName = "new_$oldName"

        // title defaults to '' and premium to 0, but the copy supplies both columns, so these
        // defaults only apply to later inserts that leave them out.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `$tempName` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`url` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL DEFAULT '', " +
                    "`description` TEXT NOT NULL, " +
                    "`duration` INTEGER NOT NULL, " +
                    "`category_id` INTEGER NOT NULL, " +
                    "`downloaded` INTEGER NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`premium` INTEGER NOT NULL DEFAULT 0, " +
                    "PRIMARY KEY(`id`))"
        )

        database.execSQL(
            "INSERT INTO " +
                    "$tempName (id, url, title, description, duration, category_id, downloaded, position, premium) " +
                    "SELECT id, url, title, description, duration, category_id, downloaded, position, premium " +
                    "FROM $oldName"
        )

        // The drop must come before the rename, because the original name stays taken until the
        // old table is gone.
        database.execSQL("DROP TABLE $oldName")
        database.execSQL("ALTER TABLE $tempName RENAME TO $oldName")
    }

    private fun rebuildSleepSoundTable(database: SupportSQLiteDatabase) {
        val oldName = "SleepSound"
        val tempName = "new_$oldName"

        // SleepSound has no duration column; otherwise it follows the same rebuild pattern.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `$tempName` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`url` TEXT NOT NULL, " +
                    "`category_id` INTEGER NOT NULL, " +
                    "`downloaded` INTEGER NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`premium` INTEGER NOT NULL DEFAULT 0, " +
                    "PRIMARY KEY(`id`))"
        )

        database.execSQL(
            "INSERT INTO " +
                    "$tempName (id, title, description, url, category_id, downloaded, position, premium) " +
                    "SELECT id, title, description, url, category_id, downloaded, position, premium " +
                    "FROM $oldName"
        )

        // This uses the same drop-then-rename order as MeditationSound.
        database.execSQL("DROP TABLE $oldName")
        database.execSQL("ALTER TABLE $tempName RENAME TO $oldName")
    }

    private fun rebuildVoiceRecordTable(database: SupportSQLiteDatabase) {
        val oldName = "VoiceRecord"
        val tempName = "new_$oldName"

        // id keeps AUTOINCREMENT, so records added after the copy get ids above the copied ones.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `$tempName` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`start` TEXT NOT NULL, " +
                    "`file` TEXT NOT NULL, " +
                    "`duration` INTEGER NOT NULL, " +
                    "`deleted` INTEGER NOT NULL DEFAULT 0, " +
                    "`sent` INTEGER NOT NULL DEFAULT 0, " +
                    "`histogram_interval` INTEGER, " +
                    "`histogram_levels` TEXT)"
        )

        // Every existing record is marked as sent. The text '1' is stored as the integer 1 through
        // the column's INTEGER affinity.
        database.execSQL(
            "INSERT INTO " +
                    "$tempName (id, start, file, duration, deleted, histogram_interval, histogram_levels, sent) " +
                    "SELECT id, start, file, duration, deleted, histogram_interval, histogram_levels, '1' AS sent " +
                    "FROM $oldName"
        )

        database.execSQL("DROP TABLE $oldName")
        database.execSQL("ALTER TABLE $tempName RENAME TO $oldName")
    }

    /**
     * Each rebuild leaves its table under the original name before the next one starts.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        rebuildMeditationSoundTable(database)
        rebuildSleepSoundTable(database)
        rebuildVoiceRecordTable(database)
    }
}
