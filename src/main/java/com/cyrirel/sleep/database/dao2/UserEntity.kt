/*
 * Room row for the user's profile and sleep schedule, replaced whole through UserDao.replaceUser.
 * problems as List<Int> and scheduleEditTime as OffsetDateTime need Room type converters, while
 * bed and wake times are stored as strings. The embedded tech trial columns live in the same
 * table, and the field is null when they are all null.
 */
package com.cyrirel.sleep.database.dao2

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.OffsetDateTime

@Entity(tableName = "User")
data class UserEntity(
        @PrimaryKey @ColumnInfo(name = "id") val id: Long,
        @ColumnInfo(name = "onboarding_passed") val onboardingPassed: Boolean,
        @ColumnInfo(name = "problems") val problems: List<Int>,
        @ColumnInfo(name = "sleep_melody") val sleepMelody: Long?,
        @ColumnInfo(name = "bed_time") val bedTime: String,
        @ColumnInfo(name = "schedule_edit_time") val scheduleEditTime: OffsetDateTime,
        @ColumnInfo(name = "wake_time") val wakeTime: String,
        @ColumnInfo(name = "sleep_timer") val sleepTimer: Long?,
        @ColumnInfo(name = "synced") val synced: Boolean,
        @Embedded val techTrialEntity: TechTrialEntity?
)
