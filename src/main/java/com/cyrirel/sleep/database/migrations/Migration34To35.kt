/*
 * Moves the schema from 34 to 35 by creating five empty tables. RitualSession is keyed by id, two
 * tables record the sound and the meditation listened to in a session, and two more hold sound and
 * meditation ratings.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration34To35 : Migration(34, 35) {

    private fun createRitualTables(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `RitualSession` " +
                "(`id` INTEGER NOT NULL, " +
                "`start` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`))")
        // ListenedSound and ListenedMeditation are keyed by ritualSessionId alone, so each session
        // can hold at most one listened sound and one listened meditation.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ListenedSound` " +
                "(`ritualSessionId` INTEGER NOT NULL, " +
                "`soundId` INTEGER NOT NULL, " +
                "PRIMARY KEY(`ritualSessionId`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `ListenedMeditation` " +
                "(`ritualSessionId` INTEGER NOT NULL, " +
                "`soundId` INTEGER NOT NULL, " +
                "`itemType` TEXT NOT NULL, " +
                "`narrator` TEXT NOT NULL, " +
                "PRIMARY KEY(`ritualSessionId`))")
        // The rating tables get ids assigned by SQLite instead, so the same soundId can be rated
        // any number of times, each rating as its own row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `RatedSound` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`soundId` INTEGER NOT NULL, " +
                "`rate` INTEGER NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `RatedMeditation` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`soundId` INTEGER NOT NULL, " +
                "`itemType` TEXT NOT NULL, " +
                "`narrator` TEXT NOT NULL, " +
                "`rate` INTEGER NOT NULL)")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        createRitualTables(database)
    }
}
