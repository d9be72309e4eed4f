/*
 * Room migration from version 5 to 6 that adds a smartTime column to Alarm.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AlarmSmartTimeMigration : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column has no NOT NULL or default, so every existing alarm gets NULL.
        database.execSQL("ALTER TABLE `Alarm` ADD COLUMN `smartTime` INTEGER")
    }
}
