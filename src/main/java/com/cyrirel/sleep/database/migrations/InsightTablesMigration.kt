/*
 * Room migration from version 6 to 7 that creates two empty tables. Insight holds entries with
 * likes, title, image size, body, liked flag and creation time. InsightInfo holds a total count
 * keyed by id.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class InsightTablesMigration : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `Insight` " +
                    "(`id` INTEGER NOT NULL, `likes` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, `image_url` TEXT NOT NULL, " +
                    "`image_width` INTEGER NOT NULL, `image_height` INTEGER NOT NULL, " +
                    "`body` TEXT NOT NULL, `has_liked` INTEGER NOT NULL, " +
                    "`created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )

        // InsightInfo has a primary key on id, so each id holds at most one total_count.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `InsightInfo` " +
                    "(`total_count` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}
