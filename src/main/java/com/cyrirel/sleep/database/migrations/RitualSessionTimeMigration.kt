/*
 * Moves the schema from 40 to 41 by rewriting every RitualSession start from local date-time text
 * to text that carries a zone offset. Each row is copied into new_RitualSession with start
 * converted through the device's default zone. The old table is then dropped and the new one is
 * renamed into place. Values that fail to parse are copied unchanged.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class RitualSessionTimeMigration: Migration(40, 41) {

    /**
     * Reads text without an offset and writes the same local value with an offset appended, such
     * as +02:00.
     */
    private val parseFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    private val storageFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    private fun migrateRitualSessions(database: SupportSQLiteDatabase) {
        val ritualSessionTableName = "RitualSession"
        // Creating the old table if it is absent lets the select below run even when RitualSession
        // never existed, leaving nothing to copy.
        val createOld = "CREATE TABLE IF NOT EXISTS `$ritualSessionTableName` (`id` INTEGER NOT NULL, `start` TEXT NOT NULL, PRIMARY KEY(`id`))"
        database.execSQL(createOld)

        val newName = "new_$ritualSessionTableName"
        val createNew = "CREATE TABLE IF NOT EXISTS `$newName` (`id` INTEGER NOT NULL, `start` TEXT NOT NULL, PRIMARY KEY(`id`))"
        database.execSQL(createNew)

        val selectFromOld = "SELECT * FROM ${ritualSessionTableName}"
        val cursor = database.query(selectFromOld)
        // All rows are converted with one zone, and each row gets the offset that zone has at its
        // own date and time.
        val zone = ZoneId.systemDefault()
        while (cursor.moveToNext()) {
            var startingDate = cursor.getString(cursor.getColumnIndex("start"))
            val id = cursor.getLong(cursor.getColumnIndex("id"))

            try {
                // The local clock value is kept unchanged. For example, 22:30:00 in a zone at
                // +02:00 becomes 22:30:00+02:00.
                startingDate = LocalDateTime.parse(startingDate, parseFormatter)
                    .atZone(zone)
                    .toOffsetDateTime()
                    .format(storageFormatter)
            } catch (th: Throwable) {
                // an unparsable value is copied unchanged
            }

            val insertQuery = "INSERT INTO `$newName` (id, start) VALUES (?, ?)"
            // id is carried over, so each row keeps its key.
            database.execSQL(insertQuery, arrayOf(id, startingDate))
        }

        // The old table is dropped only after every row has been copied.
        val dropOld = "DROP TABLE ${ritualSessionTableName}"
        database.execSQL(dropOld)

        val renameNew = "ALTER TABLE $newName RENAME TO $ritualSessionTableName"
        database.execSQL(renameNew)
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        migrateRitualSessions(database)
    }
}
