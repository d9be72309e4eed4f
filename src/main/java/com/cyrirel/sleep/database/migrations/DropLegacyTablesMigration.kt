/*
 * Moves the schema from 43 to 44 by dropping six legacy tables, each guarded by IF EXISTS, and
 * then resetting NewFeature to one row with id 0 and show 1.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DropLegacyTablesMigration: Migration(43, 44) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `Insight`")
        database.execSQL("DROP TABLE IF EXISTS `InsightInfo`")
        database.execSQL("DROP TABLE IF EXISTS `Challenge`")
        database.execSQL("DROP TABLE IF EXISTS `Energy`")
        database.execSQL("DROP TABLE IF EXISTS `EnergyRate`")
        database.execSQL("DROP TABLE IF EXISTS `EnergyStep`")

        // Emptying NewFeature first lets the insert of id 0 succeed even if that row already
        // exists.
        database.execSQL("DELETE FROM `NewFeature`")
        val insert = "INSERT INTO `NewFeature` (id, show) VALUES (?, ?)"
        database.execSQL(insert, arrayOf(0, 1))
    }
}
