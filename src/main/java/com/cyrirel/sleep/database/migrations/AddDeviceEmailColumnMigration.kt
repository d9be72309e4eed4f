/*
 * Moves the schema from 46 to 47 by adding a nullable text email column to the Device table.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddDeviceEmailColumnMigration: Migration(46, 47) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `Device` ADD COLUMN " +
                "email TEXT")
    }
}
