/*
 * Moves the schema from 18 to 19 by adding a deleted flag to VoiceRecord.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddVoiceRecordDeletedColumnMigration : Migration(18, 19) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // NOT NULL needs the DEFAULT 0 so SQLite can fill existing rows, which all start as not
        // deleted.
        database.execSQL(
            "ALTER TABLE `VoiceRecord` " +
                "ADD COLUMN `deleted` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
