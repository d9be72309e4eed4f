/*
 * Moves the schema from 22 to 23 by creating NewFeature and seeding it with one row, id 0 and show
 * 1.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateNewFeatureTableMigration : Migration(22, 23) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `NewFeature` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`show` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )

        // The table is created at this version, so the row is inserted without clearing the table
        // first, unlike in later migrations.
        val insert = "INSERT INTO `NewFeature` (id, show) VALUES (?, ?)"
        database.execSQL(insert, arrayOf(0, 1))
    }
}
