/*
 * Moves the schema from 35 to 36 by adding a nullable appsflyer_id text column to Device. Existing
 * devices get NULL.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration35To36 : Migration(35, 36) {

    private fun addAppsflyerIdColumn(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `Device` ADD COLUMN `appsflyer_id` TEXT ")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        addAppsflyerIdColumn(database)
    }
}
