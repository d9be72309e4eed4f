/*
 * Moves the schema from 33 to 34 in two steps. First the NewFeature table is emptied and reseeded
 * with one row. Then BreathingSettings is rebuilt to store a duration in minutes instead of a
 * cycle count. The rebuild renames the old table aside, derives a single settings row from the old
 * table's first row and then drops the old table.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration33To34 : Migration(33, 34) {

    private fun migrateBreathingSettings(database: SupportSQLiteDatabase) {
        val oldTable = "BreathingSettingsold"

        database.execSQL("ALTER TABLE BreathingSettings RENAME TO $oldTable;")

        // create new BreathingSettings table
        database.execSQL("CREATE TABLE IF NOT EXISTS `BreathingSettings` (`id` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `configId` INTEGER NOT NULL, PRIMARY KEY(`id`))")

        val cursor = database.query("SELECT * FROM $oldTable LIMIT 1")
        val durationMinutes: Long
        val configId: Long
        if (cursor.moveToFirst()) {
            val BREATH_PATTERN_TIME_MAP = mapOf(
                1L to 76,
                2L to 64,
                3L to 80
            )
            configId = cursor.getLong(cursor.getColumnIndex("configId"))
            // Example: 10 cycles with configId 1 gives 10 * 76 / 60 = 12 after integer division,
            // and the insert below then clamps this to 5. A configId that is not in the map makes
            // getValue throw, which fails the migration.
            durationMinutes = cursor.getInt(cursor.getColumnIndex("cycles")) *
                    BREATH_PATTERN_TIME_MAP.getValue(configId) / 60L
        } else {
            // An empty old table yields a single row with 1 minute and configId 1.
            durationMinutes = 1
            configId = 1
        }

        // fill new table with previous data
        database.execSQL(
            "INSERT INTO BreathingSettings (`id`, " +
                    "`minutes`,`configId`) " +
                    "VALUES (?, ?, ?)", arrayOf(0L, durationMinutes.coerceIn(1, 5), configId)
        )

        database.execSQL("DROP TABLE `$oldTable`")
    }

    // drop entries in NewFeature table and put 1 in possible NewFeatures
    private fun resetNewFeatures(database: SupportSQLiteDatabase) {
        database.execSQL("DELETE FROM `NewFeature`")

        database.execSQL(
            "INSERT INTO `NewFeature` (id, show) VALUES (?, ?)",
            arrayOf(
                0,
                1
            )
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        resetNewFeatures(database)
        migrateBreathingSettings(database)
    }
}
