package com.cyrirel.sleep.domain.model.api

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.LocalTime

data class User(
    val id: Long,
    val onboardingPassed: Boolean,
    val problems: List<Problem>,
    val bedTime: LocalTime,
    val wakeTime: LocalTime,
    val scheduleEditTime: OffsetDateTime,
    val sleepMelody: Long?,
    val sleepTimer: Long
)
