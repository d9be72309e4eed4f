package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the tech_trial_days column and fills it for all users with a started tech trial.
 */
class TechTrialDaysMigration(private val trialDays: Int) : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {

        // The statement is built before the ALTER but must run after it, since the UPDATE needs
        // the new column.
        val statement = "UPDATE `User` SET `tech_trial_days`=$trialDays" +
                " where `tech_trial_start` IS NOT NULL"
        database.execSQL("ALTER TABLE `User` ADD COLUMN `tech_trial_days` INTEGER");
        // Rows without tech_trial_start keep NULL tech_trial_days.
        database.execSQL(statement)
    }
}
