/*
 * Contract for turning a ritual alarm, a wake-up time and the sleep timer into a booster state.
 */
package com.cyrirel.sleep.core.feature

import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.ritual.BoosterState
import com.cyrirel.sleep.ritual.SleepTimer
import org.threeten.bp.LocalTime

interface WakeupCalculator {
    fun calculate(alarm: Alarm.Ritual, wakeTime: LocalTime, boosterState: SleepTimer): BoosterState
    companion object
}
