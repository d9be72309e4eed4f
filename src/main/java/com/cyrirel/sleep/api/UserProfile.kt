/*
 * Carries a user's profile: onboarding flag, problems, bed and wake times, schedule edit moment,
 * optional sleep melody and timer.
 */
package com.cyrirel.sleep.api

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.LocalTime

data class UserProfile(
    val id: Long,
    val onboardingPassed: Boolean,
    val problems: List<Problem>,
    val bedTime: LocalTime,
    val wakeTime: LocalTime,
    val scheduleEditTime: OffsetDateTime,
    val sleepMelody: Long?,
    val sleepTimer: Long
)
