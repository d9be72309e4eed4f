/*
 * Immutable payload of onboarding flag, chosen problems, bed and wake times and a timestamp;
 * soundId defaults to null.
 */
package com.cyrirel.sleep.api

import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime

data class SaveUserRequest(
        val onboardingPassed: Boolean,
        val selectedProblems: List<Problem>,
        val bedTime: LocalTime,
        val wakeTime: LocalTime,
        val soundId: Long? = null,
        val time: OffsetDateTime
)
