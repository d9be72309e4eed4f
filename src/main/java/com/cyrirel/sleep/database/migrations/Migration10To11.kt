/*
 * Moves the schema from version 10 to 11 by adding a SleepRecord table with nullable start and end
 * times and required bed and wake times. It also adds one index on each of the two time columns.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration10To11 : Migration(10, 11) {

    override fun migrate(database: SupportSQLiteDatabase) {
        //create new table
        database.execSQL("CREATE TABLE IF NOT EXISTS `SleepRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` TEXT, `end_time` TEXT, `bed_time` TEXT NOT NULL, `wake_time` TEXT NOT NULL)")
        database.execSQL("CREATE  INDEX `index_SleepRecord_start_time` ON `SleepRecord` (`start_time`)")
        database.execSQL("CREATE  INDEX `index_SleepRecord_end_time` ON `SleepRecord` (`end_time`)")
    }
}
