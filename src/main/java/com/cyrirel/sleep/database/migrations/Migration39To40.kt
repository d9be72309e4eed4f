/*
 * Moves the schema from 39 to 40 in three steps: it reseeds NewFeature, rebuilds User with a
 * required schedule_edit_time, and rebuilds SleepRecord so that its times carry a zone offset.
 * Both rebuilds follow the same order: create a new_ table, copy the rows into it, drop the
 * original and rename the copy into its place. The SleepRecord pass also fills a new RitualStart
 * table with each distinct start time. The three steps touch separate tables, so their order in
 * migrate does not change the result.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.Month
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class Migration39To40 : Migration(39, 40) {

    // drop entries in NewFeature table and put 1 in possible NewFeatures
    private fun resetNewFeatures(database: SupportSQLiteDatabase) {

        // Deleting first means the insert below always runs on an empty table.
        database.execSQL("DELETE FROM `NewFeature`")

        database.execSQL(
            "INSERT INTO `NewFeature` (id, show) VALUES (?, ?)",
            arrayOf(
                0,
                1
            )
        )
    }

    private fun rebuildSleepRecord(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `RitualStart` " +
                "(`start_time` TEXT NOT NULL, " +
                "PRIMARY KEY(`start_time`))"
        )
        val tempTableName = "new_SleepRecord"

        // The new table keeps only id and the two times, so any other SleepRecord columns are not
        // carried over.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `$tempTableName` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`start_time` TEXT, " +
                    "`end_time` TEXT)"
        )

        // Rows are re-inserted in cursor order, so SQLite assigns new ids and the old ids are not
        // kept.
        val cursor = database.query("SELECT * FROM SleepRecord")
        val defaultZone = ZoneId.systemDefault()
        val pattern = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        val offsetPattern = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        while (cursor.moveToNext()) {
            val colStartTimeIndex = cursor.getColumnIndex("start_time")
            val startTimeStr = if (cursor.isNull(colStartTimeIndex)) null else cursor.getString(colStartTimeIndex)
            val colEndTimeIndex = cursor.getColumnIndex("end_time")
            val endTimeStr = if (cursor.isNull(colEndTimeIndex)) null else cursor.getString(colEndTimeIndex)

            // local times are re-stored as offset times in the system zone
            val startDateTime = startTimeStr?.let { LocalDateTime.parse(it, pattern) }
                ?.atZone(defaultZone)
                ?.toOffsetDateTime()
                ?.format(offsetPattern)

            val endDateTime = endTimeStr?.let { LocalDateTime.parse(it, pattern) }
                ?.atZone(defaultZone)
                ?.toOffsetDateTime()
                ?.format(offsetPattern)


            database.execSQL(
                "INSERT INTO `$tempTableName` (start_time, end_time) VALUES (?, ?)",
                arrayOf(startDateTime, endDateTime)
            )

            // start_time is the primary key of RitualStart, so records that share a start time
            // collapse into one RitualStart row.
            if (startDateTime != null) {
                database.execSQL(
                    "INSERT OR IGNORE INTO `RitualStart` (start_time) VALUES (?)",
                    arrayOf(startDateTime)
                )
            }
        }
        // Dropping SleepRecord also drops its indexes, which is why they are recreated below on
        // the renamed table under the same names.
        database.execSQL("DROP TABLE SleepRecord")
        database.execSQL("ALTER TABLE $tempTableName RENAME TO SleepRecord")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_SleepRecord_start_time` ON `SleepRecord` (`start_time`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_SleepRecord_end_time` ON `SleepRecord` (`end_time`)")
    }

    private fun rebuildUser(database: SupportSQLiteDatabase) {
        val tempTableName = "new_User"
        // A fixed date and time at the UTC offset formats as an ISO string ending in Z. It becomes
        // the schedule_edit_time of every existing user.
        val defaultDate = LocalDate.of(2021, Month.FEBRUARY, 18)
        val defaultTime = LocalTime.of(18, 0)
        val defaultDateTime =
            OffsetDateTime.of(defaultDate, defaultTime, ZoneOffset.UTC)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `$tempTableName` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`onboarding_passed` INTEGER NOT NULL, " +
                    "`problems` TEXT NOT NULL, " +
                    "`sleep_melody` INTEGER, " +
                    "`bed_time` TEXT NOT NULL, " +
                    "`schedule_edit_time` TEXT NOT NULL, " +
                    "`wake_time` TEXT NOT NULL, " +
                    "`sleep_timer` INTEGER, " +
                    "`synced` INTEGER NOT NULL, " +
                    "`tech_trial_start` INTEGER, " +
                    "`tech_trial_days` INTEGER, " +
                    "PRIMARY KEY(`id`))"
        )

        // The default is spliced into the SELECT as a quoted literal, so every copied user gets
        // the same value. All other columns are copied by name.
        database.execSQL("INSERT INTO $tempTableName(id, onboarding_passed, problems, sleep_melody, bed_time, wake_time, sleep_timer, synced, tech_trial_start, tech_trial_days, schedule_edit_time) " +
                "SELECT id, onboarding_passed, problems, sleep_melody, bed_time, wake_time, sleep_timer, synced, tech_trial_start, tech_trial_days, " +
                "'$defaultDateTime' as schedule_edit_time FROM User;")

        database.execSQL("DROP TABLE User")
        database.execSQL("ALTER TABLE $tempTableName RENAME TO User")
    }


    override fun migrate(database: SupportSQLiteDatabase) {
        resetNewFeatures(database)
        rebuildUser(database)
        rebuildSleepRecord(database)
    }
}
