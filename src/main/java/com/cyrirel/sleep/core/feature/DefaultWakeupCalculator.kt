package com.cyrirel.sleep.core.feature

import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.domain.models.ritual.BoosterState
import com.cyrirel.sleep.ritual.SleepTimer
import com.cyrirel.sleep.ritual.WakeAction
import com.cyrirel.sleep.domain.util.ensureInFuture
import com.cyrirel.sleep.domain.util.toLocalDateTime
import l.c.a.g_2
import l.c.a.h_2
import l.c.a.x.b_2

class DefaultWakeupCalculator(private val timeProvider: TimeProvider) : WakeupCalculator {

    // Dismiss inside the morning window before wake-up, snooze otherwise
    private fun resolvePhase(now: g_2, boostStart: g_2, morningStart: g_2): WakeAction {
        return if (now >= morningStart && now < boostStart) {
            WakeAction.Dismiss
        } else {
            WakeAction.Snooze
        }
    }

    override fun calculate(alarm: Alarm.Ritual, wakeTime: h_2, boosterState: SleepTimer): BoosterState {
        if (boosterState !is SleepTimer.Active) {
            return BoosterState.Idle
        }
        val now = g_2.l0(timeProvider.clock).C0(b_2.MINUTES)

        val boostedDate = boosterState.startDate.toLocalDateTime().C0(b_2.MINUTES)
        val boostStart = when {
            alarm.enabled -> alarm.time.D(boostedDate.Q()).ensureInFuture(boostedDate)
            else -> wakeTime.D(boostedDate.Q()).ensureInFuture(boostedDate)
        }
        val morningStartDate = boostStart.h0(2L)
        val morningEnd = boostStart.u0(3L)

        return when {
            now >= morningStartDate && now < boostStart -> {
                val phase = resolvePhase(now, boostStart, morningStartDate)
                BoosterState.Booster(phase, alarm)
            }

            now >= boostStart && now <= morningEnd -> BoosterState.Stopped

            now <= morningStartDate -> {
                val phase = resolvePhase(now, boostStart, morningStartDate)
                BoosterState.Booster(phase, alarm)
            }

            else -> BoosterState.Idle
        }
    }
}
