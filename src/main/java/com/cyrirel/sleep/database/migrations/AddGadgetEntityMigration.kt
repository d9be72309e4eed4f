/*
 * Room migration from schema version 24 to 25 that adds the GadgetEntity table, holding each
 * gadget's title, url, position and image details keyed by id.
 */
package com.cyrirel.sleep.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddGadgetEntityMigration : Migration(24, 25) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves an already present GadgetEntity table and its rows untouched.
        database.execSQL("CREATE TABLE IF NOT EXISTS `GadgetEntity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `position` INTEGER NOT NULL, `image_id` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `image_width` INTEGER NOT NULL, `image_height` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
