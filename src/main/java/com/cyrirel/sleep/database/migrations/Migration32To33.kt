/*
 * Moves the schema from 32 to 33 by adding nullable narrator-sex text columns to MeditationSound
 * and StorySound, then rebuilding CurrentMeditation with a required narratorId column. Every
 * copied row gets the same narratorId, looked up once in MeditationNarrator.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration32To33 : Migration(32, 33) {

    /**
     * SQLite's ALTER TABLE cannot add a NOT NULL column without a default, so the table is
     * renamed, recreated with narratorId, refilled and the old copy dropped.
     */
    private fun rebuildCurrentMeditation(database: SupportSQLiteDatabase) {
        val allTracks = "CurrentMeditation"
        val c = database.query(
            "SELECT narratorId FROM `MeditationNarrator` WHERE meditationId = (SELECT meditationId from `$allTracks`)"
        )
        // Uses the narrator linked to CurrentMeditation's meditationId, or 1 when
        // MeditationNarrator has no matching row.
        val defaultNarratorId = if (c.moveToNext()) {
            val id = c.getColumnIndex("narratorId")
            c.getInt(id)
        } else 1

        val oldTable = "${allTracks}old"

        //create new table
        database.execSQL("ALTER TABLE $allTracks RENAME TO $oldTable;")
        database.execSQL("CREATE TABLE IF NOT EXISTS `$allTracks` (`id` INTEGER NOT NULL, `meditationId` INTEGER NOT NULL, `type` TEXT NOT NULL, `narratorId` INTEGER NOT NULL, PRIMARY KEY(`id`))")

        //restore old data
        database.execSQL(
            "INSERT INTO $allTracks (id, meditationId, type, narratorId) SELECT id, meditationId, type, " +
                "'$defaultNarratorId' AS narratorId FROM $oldTable"
        )

        //remove the old table
        database.execSQL("DROP TABLE `$oldTable`")
    }

    private fun addMeditationSoundNarratorSex(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE `MeditationSound` ADD COLUMN sound_1_narratorSex TEXT"
        )
        database.execSQL(
            "ALTER TABLE `MeditationSound` ADD COLUMN sound_2_narratorSex TEXT"
        )
    }

    private fun addStorySoundNarratorSex(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE `StorySound` ADD COLUMN sound_narratorSex TEXT"
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        addMeditationSoundNarratorSex(database)
        addStorySoundNarratorSex(database)
        rebuildCurrentMeditation(database)
    }


}
