/*
 * Moves the schema from 21 to 22 by replacing the older alarm tables with AlarmEntity and
 * RitualAlarmEntity, and by rebuilding User without its alarm melody column. migrate first runs
 * migrateAlarmTables and then clears Challenge. The melody is read from the renamed User copy
 * before that copy is dropped. The single AlarmSettings row, if there is one, is then copied into
 * both new tables with that melody. The smartEnabled constructor argument sets the smart flag of
 * the copied ritual alarm.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * smartEnabled is written into the ritual alarm row as 1 or 0.
 */
class AlarmEntityMigration(private val smartEnabled: Boolean) : Migration(21, 22) {

    private fun migrateAlarmTables(database: SupportSQLiteDatabase) {

        // ScheduledAlarm is dropped outright, and none of its rows are carried over.
        database.execSQL("DROP TABLE ScheduledAlarm")

        // create new tables: Alarm
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `RitualAlarmEntity` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`time` TEXT NOT NULL, " +
                    "`enabled` INTEGER NOT NULL, " +
                    "`smartEnabled` INTEGER NOT NULL, " +
                    "`melody` INTEGER NOT NULL, " +
                    "`triggerTime` TEXT, " +
                    "PRIMARY KEY(`id`))"
        )

        // AlarmEntity ids are AUTOINCREMENT, so the copied alarm gets a generated id, while
        // RitualAlarmEntity is given the fixed id 0.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `AlarmEntity` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`time` TEXT NOT NULL, " +
                    "`enabled` INTEGER NOT NULL, " +
                    "`days` TEXT NOT NULL, " +
                    "`melody` INTEGER NOT NULL, " +
                    "`oneTimeAlarm` TEXT)"
        )

        // copy data
        val oldTableName = "Userold"

        // User is rebuilt by rename, create and copy. The new column list leaves out alarm_melody,
        // which is read later from the renamed copy.
        database.execSQL("ALTER TABLE User RENAME TO $oldTableName;")

        // create new table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `User` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`onboarding_passed` INTEGER NOT NULL, " +
                    "`problems` TEXT NOT NULL, " +
                    "`sleep_melody` INTEGER, " +
                    "`bed_time` TEXT NOT NULL, " +
                    "`wake_time` TEXT NOT NULL, " +
                    "`sleep_timer` INTEGER, " +
                    "`synced` INTEGER NOT NULL, " +
                    "`tech_trial_start` INTEGER, " +
                    "`tech_trial_days` INTEGER, " +
                    "PRIMARY KEY(`id`))"
        )

        // Columns are named on both sides, so the copy matches by name rather than by position.
        database.execSQL(
            "INSERT INTO " +
                    "User" +
                    "(id, onboarding_passed, problems, sleep_melody, bed_time, wake_time, sleep_timer, synced, tech_trial_start, tech_trial_days) " +
                    "SELECT id, onboarding_passed, problems, sleep_melody, bed_time, wake_time, sleep_timer, synced, tech_trial_start, tech_trial_days FROM " +
                    oldTableName + ";"
        )

        // This must run before the drop on the next step, which removes the only place the melody
        // is stored.
        val melody: Long = readAlarmMelody(oldTableName, database)

        database.execSQL("DROP TABLE $oldTableName;")

        // Only the first AlarmSettings row is read; AlarmTablesMigration writes one row there,
        // with id 0.
        val cursor = database.query("SELECT * from `AlarmSettings` LIMIT 1")
        // With no row, no alarm is created and both new tables stay empty.
        if (cursor.count > 0) {
            cursor.moveToNext()
            val time = cursor.getString(cursor.getColumnIndex("time"))
            val days = cursor.getString(cursor.getColumnIndex("days"))
            val enabled = cursor.getInt(cursor.getColumnIndex("enabled"))

            // time and days are copied as stored, and oneTimeAlarm is left null.
            database.execSQL(
                "INSERT INTO `AlarmEntity` (time, melody, enabled, days) VALUES (?, ?, ?, ?)",
                arrayOf(time, melody, enabled, days)
            )


            // The ritual alarm is always enabled (1), whatever the old enabled value was, and it
            // shares the alarm's time and melody.
            database.execSQL(
                "INSERT INTO `RitualAlarmEntity` (id, time, melody, enabled, smartEnabled) VALUES (?, ?, ?, ?, ?)",
                arrayOf(0, time, melody, 1, if (smartEnabled) 1 else 0)
            )
        }

        // AlarmSettings is dropped whether or not a row was copied.
        database.execSQL(
            "DROP TABLE AlarmSettings"
        )
    }

    private fun deleteChallenges(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM Challenge")
    }

    /**
     * Returns alarm_melody from the first row of the named table, or 1 when the table is empty.
     */
    private fun readAlarmMelody(tableName: String, database: SupportSQLiteDatabase): Long {
        val cursorUsers = database.query("SELECT * from `$tableName` LIMIT 1")
        val melody: Long

        if (cursorUsers.count > 0) {
            cursorUsers.moveToNext()
            melody = cursorUsers.getLong(cursorUsers.getColumnIndex("alarm_melody"))
        } else {
            melody = 1
        }
        return melody
    }

    /**
     * Alarm tables are migrated before Challenge rows are cleared.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateAlarmTables(database)
        deleteChallenges(database)
    }
}
