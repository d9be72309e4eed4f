/*
 * Room migration from version 2 to 3 that adds a nullable tech_trial_start column to User and
 * drops FakeTrial.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class UserTechTrialMigration : Migration(2, 3) {


    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("ALTER TABLE User ADD COLUMN tech_trial_start INTEGER")
        // Any rows still in FakeTrial are discarded, and the drop throws if the table is missing.
        database.execSQL("DROP TABLE FakeTrial")
    }
}
