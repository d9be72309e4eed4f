/*
 * Moves the Room database from schema 31 to 32 by dropping four content tables, creating the new
 * tab, category and cross-reference tables with empty MeditationSound, SleepSound and StorySound
 * tables, and then rewriting stored ids through SoundIdMaps. Table creation must run first,
 * because migrateCurrentMeditation writes into CurrentMeditation and MeditationNarrator, which
 * exist only after it. Favorite ids and the user's sleep melody are rewritten only when
 * SoundIdMaps has an entry for them. The current meditation and narrator come from the
 * SettingsStore, not from the database.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cyrirel.sleep.util.common.settings.SettingsStore

class Migration31To32(
    private val preferences: SettingsStore
) : Migration(31, 32) {

    /**
     * MeditationSound and SleepSound are dropped and recreated, so their old rows are not carried
     * over. DROP TABLE has no IF EXISTS, so the migration throws if any of the four tables is
     * missing.
     */
    private fun dropAndCreateTables(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE `MeditationSound`")
        database.execSQL("DROP TABLE `SleepSound`")
        database.execSQL("DROP TABLE `MeditationCategory`")
        database.execSQL("DROP TABLE `SleepSoundCategory`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteStory` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `Tab` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `contentType` TEXT NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `CategorySoundCross` (`categoryId` INTEGER NOT NULL, `soundId` INTEGER NOT NULL, `soundPosition` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `itemType` TEXT NOT NULL, PRIMARY KEY(`categoryId`, `soundId`, `itemType`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `TabItemCross` (`tabId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `itemPosition` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `itemType` TEXT NOT NULL, PRIMARY KEY(`tabId`, `itemId`, `itemType`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `MeditationNarrator` (`meditationId` INTEGER NOT NULL, `narratorId` INTEGER NOT NULL, PRIMARY KEY(`meditationId`, `narratorId`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `CurrentMeditation` (`id` INTEGER NOT NULL, `meditationId` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `StorySound` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL DEFAULT '', `isNew` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `image` TEXT NOT NULL, `description` TEXT NOT NULL, `sound_url` TEXT NOT NULL, `sound_duration` INTEGER NOT NULL, `sound_narrator` TEXT NOT NULL, `sound_avatar` TEXT, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `MeditationSound` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL DEFAULT '', `isNew` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `image` TEXT NOT NULL, `description` TEXT NOT NULL, `sound_1_url` TEXT NOT NULL, `sound_1_duration` INTEGER NOT NULL, `sound_1_narrator` TEXT NOT NULL, `sound_1_avatar` TEXT, `sound_2_url` TEXT, `sound_2_duration` INTEGER, `sound_2_narrator` TEXT, `sound_2_avatar` TEXT, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `SleepSound` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `isNew` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `image` TEXT NOT NULL, `description` TEXT NOT NULL, `sound_url` TEXT NOT NULL, `sound_duration` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }


    /**
     * Collects every favorite whose id is an old key, deletes all of them, then inserts the mapped
     * ids. For example, 1000003 becomes 1000012 and 1000002 becomes 4.
     */
    private fun restoreFavoriteMeditations(database: SupportSQLiteDatabase) {
        val keys = SoundIdMaps.meditationSoundIds.keys.joinToString(separator = ", ")
        val c = database.query("SELECT * FROM `FavoriteMeditation` WHERE id IN ($keys)")
        val columnIndex = c.getColumnIndex("id")
        val items = mutableListOf<Long>()
        while (c.moveToNext()) {
            items.add(c.getLong(columnIndex))
        }
        c.close()
        database.execSQL("DELETE FROM `FavoriteMeditation` WHERE id IN ($keys)")
        for (oldId in items) {
            val newId = SoundIdMaps.meditationSoundIds[oldId]
            if (newId != null) {
                database.execSQL("INSERT INTO `FavoriteMeditation` (id) VALUES ($newId)")
            }
        }
    }


    /**
     * The same collect, delete and insert order matters here because new ids overlap old keys. Old
     * 1000012 maps to 1000100, while old 1000013 maps to 1000012. Remapping rows one at a time
     * could rewrite a freshly written 1000012 a second time.
     */
    private fun restoreFavoriteSleepSounds(database: SupportSQLiteDatabase) {
        val keys = SoundIdMaps.sleepSoundIds.keys.joinToString(separator = ", ")
        val c = database.query("SELECT * FROM `FavoriteSleepSound` WHERE id IN ($keys)")
        val columnIndex = c.getColumnIndex("id")
        val items = mutableListOf<Long>()
        while (c.moveToNext()) {
            items.add(c.getLong(columnIndex))
        }
        c.close()
        database.execSQL("DELETE FROM `FavoriteSleepSound` WHERE id IN ($keys)")
        for (oldId in items) {
            val newId = SoundIdMaps.sleepSoundIds[oldId]
            if (newId != null) {
                database.execSQL("INSERT INTO `FavoriteSleepSound` (id) VALUES ($newId)")
            }
        }
    }

    /**
     * Stored meditation id 1000002 becomes 4, while an id with no entry, such as 7, is kept as it
     * is. One row is written to each of the two new tables.
     */
    private fun migrateCurrentMeditation(database: SupportSQLiteDatabase) {
        val currentMeditation =
            SoundIdMaps.meditationSoundIds[preferences.currentMeditationId] ?: preferences.currentMeditationId
        val narrator = preferences.meditationNarrator
        database.execSQL(
            "INSERT INTO `CurrentMeditation` (id, meditationId, type) VALUES (?, ?, ?)",
            arrayOf(narrator, currentMeditation, "meditation")
        )
        database.execSQL(
            "INSERT INTO `MeditationNarrator` (meditationId, narratorId) VALUES (?, ?)",
            arrayOf(currentMeditation, narrator)
        )

        // Only the first User row is read, but the UPDATE has no WHERE clause, so it writes to
        // every User row; with no rows, nothing runs. A null melody stays null, 1000012 becomes
        // 1000100, and an unmapped id is kept.
        val sleepMelodyCursor = database.query("SELECT sleep_melody FROM `User`")
        if (sleepMelodyCursor.moveToFirst()) {
            val sleep_melody = sleepMelodyCursor.getColumnIndex("sleep_melody")
            val oldMelody: Long? = if (sleepMelodyCursor.isNull(sleep_melody)) null else sleepMelodyCursor.getLong(sleep_melody)
            val newMelody = oldMelody?.let { SoundIdMaps.sleepSoundIds[it] ?: it }
            database.execSQL(
                "UPDATE `User` SET sleep_melody=?", arrayOf(newMelody)
            )
        }
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        dropAndCreateTables(database)
        // The favorite tables were not dropped above, so their old rows are still present here.
        restoreFavoriteSleepSounds(database)
        restoreFavoriteMeditations(database)
        migrateCurrentMeditation(database)
    }
}
