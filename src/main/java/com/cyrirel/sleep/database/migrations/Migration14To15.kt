/*
 * Moves the schema from 14 to 15 by creating three empty tables: Energy keyed by id, EnergyRate
 * keyed by date, and EnergyStep keyed by the pair of date and stepTag.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration14To15 : Migration(14, 15) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `Energy` " +
                "(`id` INTEGER NOT NULL, " +
                "`startTime` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`))"
        )
        database.execSQL("CREATE TABLE IF NOT EXISTS `EnergyRate` " +
                "(`date` TEXT NOT NULL, " +
                "`id` INTEGER NOT NULL, " +
                "`rate` INTEGER NOT NULL, " +
                "PRIMARY KEY(`date`))"
        )
        // The composite key allows one row per step tag on each date, so a second insert for the
        // same pair conflicts.
        database.execSQL("CREATE TABLE IF NOT EXISTS `EnergyStep` " +
                "(`date` TEXT NOT NULL, " +
                "`stepTag` TEXT NOT NULL, " +
                "`checked` INTEGER NOT NULL, " +
                "`done` INTEGER NOT NULL, " +
                "PRIMARY KEY(`date`, `stepTag`))"
        )
    }
}
