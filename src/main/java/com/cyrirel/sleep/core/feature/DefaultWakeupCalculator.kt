package com.cyrirel.sleep.core.feature

import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.domain.models.ritual.BoosterState
import com.cyrirel.sleep.ritual.SleepTimer
import com.cyrirel.sleep.ritual.WakeAction
import com.cyrirel.sleep.domain.util.ensureInFuture
import com.cyrirel.sleep.domain.util.toLocalDateTime
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit

class DefaultWakeupCalculator(private val timeProvider: TimeProvider) : WakeupCalculator {

    // Dismiss inside the morning window before wake-up, snooze otherwise
    private fun resolvePhase(now: LocalDateTime, boostStart: LocalDateTime, morningStart: LocalDateTime): WakeAction {
        return if (now >= morningStart && now < boostStart) {
            WakeAction.Dismiss
        } else {
            WakeAction.Snooze
        }
    }

    override fun calculate(alarm: Alarm.Ritual, wakeTime: LocalTime, boosterState: SleepTimer): BoosterState {
        if (boosterState !is SleepTimer.Active) {
            return BoosterState.Idle
        }
        val now = LocalDateTime.now(timeProvider.clock).C0(ChronoUnit.MINUTES)

        val boostedDate = boosterState.startDate.toLocalDateTime().C0(ChronoUnit.MINUTES)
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
