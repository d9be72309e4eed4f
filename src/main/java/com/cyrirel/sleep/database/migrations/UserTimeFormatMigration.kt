/*
 * Rebuilds User so that bed_time and wake_time become TEXT columns. It renames the table aside and
 * creates the new layout. Each row is then copied with the two times converted and every other
 * column passed through unchanged. The old copy is dropped last.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Converts bed and wake times from epoch milliseconds to local HH:mm strings.
 */
class UserTimeFormatMigration : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val table = "User"
        val tableOld = "${table}old"

        // The rename must come first so the new table can take the name User while the copy still
        // reads the old rows.
        database.execSQL("ALTER TABLE User RENAME TO $tableOld;")

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS $table (`id` INTEGER NOT NULL, " +
                    "`onboarding_passed` INTEGER NOT NULL, `problems` TEXT NOT NULL, " +
                    "`alarm_melody` INTEGER NOT NULL, `sleep_melody` INTEGER, `bed_time` TEXT NOT NULL, " +
                    "`wake_time` TEXT NOT NULL, `sleep_timer` INTEGER, `synced` INTEGER NOT NULL, " +
                    "`tech_trial_start` INTEGER, `tech_trial_days` INTEGER, PRIMARY KEY(`id`))"
        )

        // Each time is divided by 1000 to turn milliseconds into seconds for 'unixepoch', then
        // shifted to the device time zone and cut to hours and minutes. For example, 3600000
        // becomes 3600 seconds, which gives '01:00' in UTC and '02:00' at UTC+1, and the date is
        // dropped. A NULL old time yields NULL, which the NOT NULL column rejects.
        database.execSQL(
            "INSERT INTO User" +
                    "(id, onboarding_passed, problems, alarm_melody, sleep_melody, " +
                    "bed_time, wake_time, sleep_timer, synced, tech_trial_start, tech_trial_days) " +
                    "SELECT id, onboarding_passed, problems, alarm_melody, sleep_melody, " +
                    "strftime('%H:%M', datetime(bed_time/1000, 'unixepoch', 'localtime')), " +
                    "strftime('%H:%M', datetime(wake_time/1000, 'unixepoch', 'localtime')), " +
                    "sleep_timer, synced, tech_trial_start, tech_trial_days " +
                    "FROM $tableOld;"
        )

        // Dropped only after the copy, which reads from it.
        database.execSQL("DROP TABLE $tableOld;")


    }
}
