package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import l.c.a.g_2
import l.c.a.q
import l.c.a.v.b_2

class RitualSessionTimeMigration: Migration(40, 41) {

    private val parseFormatter = b_2.k
    private val storageFormatter = b_2.l_3

    private fun migrateRitualSessions(database: SupportSQLiteDatabase) {
        val ritualSessionTableName = "RitualSession"
        val createOld = "CREATE TABLE IF NOT EXISTS `$ritualSessionTableName` (`id` INTEGER NOT NULL, `start` TEXT NOT NULL, PRIMARY KEY(`id`))"
        database.execSQL(createOld)

        val newName = "new_$ritualSessionTableName"
        val createNew = "CREATE TABLE IF NOT EXISTS `$newName` (`id` INTEGER NOT NULL, `start` TEXT NOT NULL, PRIMARY KEY(`id`))"
        database.execSQL(createNew)

        val selectFromOld = "SELECT * FROM ${ritualSessionTableName}"
        val cursor = database.query(selectFromOld)
        val zone = q.L()
        while (cursor.moveToNext()) {
            var startingDate = cursor.getString(cursor.getColumnIndex("start"))
            val id = cursor.getLong(cursor.getColumnIndex("id"))

            try {
                startingDate = g_2.r0(startingDate, parseFormatter)
                    .F(zone)
                    .o0()
                    .G(storageFormatter)
            } catch (th: Throwable) {
                // an unparsable value is copied unchanged
            }

            val insertQuery = "INSERT INTO `$newName` (id, start) VALUES (?, ?)"
            database.execSQL(insertQuery, arrayOf(id, startingDate))
        }

        val dropOld = "DROP TABLE ${ritualSessionTableName}"
        database.execSQL(dropOld)

        val renameNew = "ALTER TABLE $newName RENAME TO $ritualSessionTableName"
        database.execSQL(renameNew)
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        migrateRitualSessions(database)
    }
}
