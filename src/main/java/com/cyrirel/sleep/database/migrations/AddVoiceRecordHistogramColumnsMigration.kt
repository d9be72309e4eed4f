/*
 * Moves the schema from 19 to 20 by adding two nullable histogram columns to VoiceRecord, one
 * integer and one text.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddVoiceRecordHistogramColumnsMigration : Migration(19, 20) {

    /**
     * Each column needs its own ALTER TABLE because SQLite adds one column per statement.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //histogram_interval
        database.execSQL("ALTER TABLE `VoiceRecord` ADD COLUMN `histogram_interval` INTEGER")

//histogram_levels
        database.execSQL("ALTER TABLE `VoiceRecord` ADD COLUMN `histogram_levels` TEXT")
    }
}
