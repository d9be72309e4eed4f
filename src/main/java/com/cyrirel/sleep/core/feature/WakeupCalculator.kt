package com.cyrirel.sleep.core.feature

import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.domain.models.ritual.BoosterState
import com.cyrirel.sleep.ritual.SleepTimer
import l.c.a.h_2

interface WakeupCalculator {
    fun calculate(alarm: Alarm.Ritual, wakeTime: h_2, boosterState: SleepTimer): BoosterState
    companion object
}
