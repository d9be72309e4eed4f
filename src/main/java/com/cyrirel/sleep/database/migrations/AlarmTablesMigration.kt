/*
 * Moves the schema from 17 to 18 by splitting the single Alarm table into ScheduledAlarm, which
 * holds a pending trigger, and AlarmSettings, which holds the alarm's configuration. It reads the
 * first Alarm row and converts its epoch-millisecond times into ISO local date-time text in the
 * device's default zone. A ScheduledAlarm row is written only when that alarm was enabled.
 * AlarmSettings always gets one row with id 0, using the old time of day or 7:00 and the weekdays
 * Monday to Friday. Alarm is dropped last.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.DayOfWeek

class AlarmTablesMigration : Migration(17, 18) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ScheduledAlarm` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`time` TEXT NOT NULL, " +
                    "`smartTime` TEXT, " +
                    "PRIMARY KEY(`id`))"
        )

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `AlarmSettings` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`time` TEXT NOT NULL, " +
                    "`enabled` INTEGER NOT NULL, " +
                    "`days` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )

        val cursor = database.query("SELECT * from `Alarm` LIMIT 1")
        // Both new tables use the fixed id 0 for their single row.
        val id = 0

        // This is the fallback time of day when Alarm is empty; in that case enabledInt also stays
        // 0.
        var localTime: LocalTime = LocalTime.of(7, 0)

        var enabledInt = 0

        if (cursor.count > 0) {
            cursor.moveToNext()

            val time = cursor.getLong(cursor.getColumnIndex("time"))

            // smartTime is checked with isNull so that a missing value stays null instead of being
            // read as a number.
            val smartTime = if (cursor.isNull(cursor.getColumnIndex("smartTime"))) {
                null
            } else {
                cursor.getLong(cursor.getColumnIndex("smartTime"))
            }

            val enabled = cursor.getInt(cursor.getColumnIndex("enabled"))

            // In a UTC zone, 25,200,000 ms (seven hours) gives a local time of 07:00.
            val timeString = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault())
            localTime = timeString.toLocalTime()
            val localTimeString = timeString.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

            val smartTimeString = smartTime?.let {
                LocalDateTime.ofInstant(Instant.ofEpochMilli(smartTime), ZoneId.systemDefault())
                    .format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            }

            enabledInt = enabled


            // A disabled alarm is not scheduled, but its time still feeds AlarmSettings.
            if (enabled == 1) {
                database.execSQL(
                    "INSERT INTO `ScheduledAlarm` (id, time, smartTime) VALUES (?, ?, ?)",
                    arrayOf(id, localTimeString, smartTimeString)
                )

            }
        }

        // ISO_LOCAL_TIME prints seconds, so 7:00 is stored as 07:00:00.
        val timeString = localTime.format(DateTimeFormatter.ISO_LOCAL_TIME)
        // DayOfWeek runs from Monday (1) to Sunday (7). Removing the weekend leaves 1 to 5, which
        // is serialized as the JSON array [1,2,3,4,5].
        val weekDays = DayOfWeek.values().toMutableList()
        weekDays.remove(DayOfWeek.SATURDAY)
        weekDays.remove(DayOfWeek.SUNDAY)
        val gson = Gson()
        val days = gson.toJson(weekDays.map { it.value })

        database.execSQL(
            "INSERT INTO `AlarmSettings`(id, time, enabled, days) VALUES(?, ? ,?, ?)",
            arrayOf(id, timeString, enabledInt, days)
        )

        // The drop comes after all data from the cursor has been copied.
        database.execSQL(
            "DROP TABLE `Alarm`"
        )
    }
}
