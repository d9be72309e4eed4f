/*
 * Columns embedded into the User table; without @Entity it has no table of its own.
 */
package com.cyrirel.sleep.database.dao2

import androidx.room.ColumnInfo

data class TechTrialEntity(
        @ColumnInfo(name = "tech_trial_start") val techTrialStart: Long,
        @ColumnInfo(name = "tech_trial_days") val techTrialDays: Int
)
