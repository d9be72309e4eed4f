/*
 * Moves the schema from 16 to 17 by creating an empty VoiceRecord table. SQLite assigns its id,
 * and its start, file and duration are required.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration16To17 : Migration(16, 17) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `VoiceRecord` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`start` TEXT NOT NULL, " +
                "`file` TEXT NOT NULL, " +
                "`duration` INTEGER NOT NULL)"
        )
    }
}
