/*
 * Moves the schema from 1 to 2 by rebuilding Device with a required time_zone column. The existing
 * table is renamed, a new one is created, and every row is copied with the constructor's timeZone
 * as its time_zone. The renamed copy is then dropped. A rebuild is needed because ALTER TABLE ADD
 * COLUMN cannot add a NOT NULL column that has no default.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DeviceTimeZoneMigration(private val timeZone: String) : Migration(1, 2) {

    private fun recreateDeviceTable(database: SupportSQLiteDatabase) {

        // Renaming first keeps the old rows readable while the new table takes the Device name.
        // The bound ? puts the same timeZone into every copied row.
        val oldTable = "Deviceold"

        // rename table
        database.execSQL("ALTER TABLE Device RENAME TO ${oldTable};")

        // create new table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS Device " +
                    "(`id` INTEGER NOT NULL, " +
                    "`uuid` TEXT NOT NULL, " +
                    "`auth_key` TEXT NOT NULL, " +
                    "`push_token` TEXT, " +
                    "`adv_id` TEXT, " +
                    "`time_zone` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )

        // copy data
        database.execSQL(
            "INSERT INTO " +
                    "Device(id, uuid, auth_key, push_token, adv_id, time_zone) " +
                    "SELECT id, uuid, auth_key, push_token, adv_id, ? as time_zone " +
                    "FROM " +
                    oldTable + ";",
            arrayOf(timeZone)
        )

        // delete old
        database.execSQL("DROP TABLE $oldTable;")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        recreateDeviceTable(database)
    }
}
