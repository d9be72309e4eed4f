/*
 * Decides the booster state for a ritual alarm. An inactive sleep timer yields Idle; otherwise the
 * current minute is compared with a window that runs from two hours before to three hours after
 * the wake-up time.
 */
package com.cyrirel.sleep.core.feature

import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.ritual.BoosterState
import com.cyrirel.sleep.ritual.SleepTimer
import com.cyrirel.sleep.ritual.WakeAction
import com.cyrirel.sleep.util.ensureInFuture
import com.cyrirel.sleep.util.localDateTime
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
        // Both times are truncated to whole minutes, so seconds don't shift the boundary checks.
        val now = LocalDateTime.now(timeProvider.clock).truncatedTo(ChronoUnit.MINUTES)

        val boostedDate = boosterState.startDate.localDateTime().truncatedTo(ChronoUnit.MINUTES)
        val boostStart = when {
            // An enabled alarm uses its own time; otherwise the passed wakeTime is used. Either
            // way it is set on the timer's start date and passed through ensureInFuture with that
            // start.
            alarm.enabled -> alarm.time.atDate(boostedDate.toLocalDate()).ensureInFuture(boostedDate)
            else -> wakeTime.atDate(boostedDate.toLocalDate()).ensureInFuture(boostedDate)
        }
        val morningStartDate = boostStart.minusHours(2L)
        val morningEnd = boostStart.plusHours(3L)

        // Example with wake-up at 07:00, giving a window of 05:00–10:00: 06:00 gives
        // Booster(Dismiss), 08:00 gives Stopped, 04:00 gives Booster(Snooze) and 11:00 gives Idle.
        // Exactly 05:00 hits the first branch, so the third branch always gets Snooze.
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
