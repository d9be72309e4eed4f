package com.cyrirel.sleep.domain.model.api

import l.c.a.k_2
import org.threeten.bp.LocalTime

data class User(
    val id: Long,
    val onboardingPassed: Boolean,
    val problems: List<Problem>,
    val bedTime: LocalTime,
    val wakeTime: LocalTime,
    val scheduleEditTime: k_2,
    val sleepMelody: Long?,
    val sleepTimer: Long
)
