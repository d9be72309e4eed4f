/*
 * Holds the editable state of the set-alarm screen as immutable values. Each edit method returns a
 * copy with the changed field, and where the time or days change it also returns a freshly
 * computed next ring time. There are two variants: a simple alarm that repeats on chosen weekdays,
 * and a single ritual alarm with a smart-alarm switch. create picks one from the screen params and
 * loaded data. hasChanges compares the edited values against the initial ones captured at
 * creation, which no edit method touches.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm

import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.util.cycleDaysFrom
import com.cyrirel.sleep.util.ensureInFuture
import org.threeten.bp.Clock
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/**
 * nextAlarm is nullable here, but every path in create sets it.
 */
sealed class AlarmState(
    open val alarmId: Long?,
    open val alarmEnabled: Boolean,
    open val alarmSound: AlarmSound,
    open val alarmWakeTime: LocalTime,
    open val initialAlarmTime: LocalTime,
    open val nextAlarm: LocalDateTime?
) {

    /**
     * By default the toggle is ignored and the same instance is returned; only SimpleAlarmState
     * overrides this.
     */
    open fun toggleDay(pair: Pair<DayOfWeek, Boolean>, clock: Clock): AlarmState {
        return this
    }
    abstract fun hasChanges(): Boolean
    abstract fun withSound(sound: AlarmSound): AlarmState
    /**
     * By default this is a no-op; only RitualAlarmState overrides it with a flag to change.
     */
    open fun withSmartAlarm(smartAlarm: Boolean): AlarmState {
        return this
    }
    abstract fun withTime(userTime: LocalTime, clock: Clock): AlarmState
    abstract fun reschedule(clock: Clock): AlarmState


    /**
     * initialAlarmTime and initialDays are the baseline for hasChanges and are copied unchanged
     * through every edit.
     */
    data class SimpleAlarmState(
        override val alarmId: Long?,
        override val alarmEnabled: Boolean,
        override val alarmSound: AlarmSound,
        override val alarmWakeTime: LocalTime,
        override val initialAlarmTime: LocalTime,
        override val nextAlarm: LocalDateTime?,
        val initialDays: List<AlarmDay>,
        val days: List<AlarmDay>) : AlarmState(
        alarmId, alarmEnabled, alarmSound, alarmWakeTime, initialAlarmTime, nextAlarm) {

        override fun toggleDay(
            pair: Pair<DayOfWeek, Boolean>,
            clock: Clock
        ): AlarmState {
            // Only entries whose weekday matches change; if the weekday is absent, the list keeps
            // the same contents.
            val update = days.map { if (it.dayOfWeek == pair.first) it.copy(enabled = pair.second) else it }
            // nextAlarm is recomputed from the updated list, so enabling a weekday that comes
            // sooner can pull the next ring forward.
            return copy(days = update, nextAlarm = computeNextAlarm(alarmWakeTime, update, clock))
        }

        /**
         * List equality is element-wise and order-sensitive, so toggling a day on and then off
         * again counts as no change; the sound is never compared.
         */
        override fun hasChanges(): Boolean = alarmWakeTime != initialAlarmTime || days != initialDays

        override fun withSound(sound: AlarmSound): AlarmState = copy(alarmSound = sound)

        override fun withTime(
            userTime: LocalTime,
            clock: Clock
        ): AlarmState {
            return copy(alarmWakeTime = userTime,
                nextAlarm = computeNextAlarm(userTime, days, clock))
        }

        /**
         * Keeps the time and days and only re-runs computeNextAlarm against the given clock's
         * current moment.
         */
        override fun reschedule(clock: Clock): AlarmState {
            return copy(nextAlarm = computeNextAlarm(alarmWakeTime, days, clock))
        }

        companion object {

            // First of the next seven days that falls on an enabled weekday, else the next occurrence of the time.
            fun computeNextAlarm(
                alarmTime: LocalTime,
                days: List<AlarmDay>,
                clock: Clock
            ): LocalDateTime {
                val today = LocalDate.now(clock)
                // Pairs the alarm time with today's date from the clock before handing it to
                // ensureInFuture along with the current moment.
                val day = alarmTime.atDate(today)
                val now = LocalDateTime.now(clock)
                val nextDay = day.ensureInFuture(now)
                // Seven candidates from nextDay to nextDay plus six days, which covers each
                // weekday once, all at the alarm time.
                val next7Days = (0..6L).map { nextDay.plusDays(it) }
                val requiredWeekDays = days.filter { it.enabled }.map { it.dayOfWeek }

                // Example: if nextDay is a Thursday and only Monday is enabled, the match is at
                // index 4. If no day is enabled, nothing matches and nextDay is returned.
                val firstDay = next7Days.firstOrNull { it.dayOfWeek in requiredWeekDays } ?: nextDay

                return firstDay
            }
        }
    }

    /**
     * Has no weekday list; initialSmartAlarm is the baseline for hasChanges, and
     * showSmartAlarmHint only drives display.
     */
    data class RitualAlarmState(
        override val alarmId: Long?,
        override val alarmEnabled: Boolean,
        override val alarmSound: AlarmSound,
        override val alarmWakeTime: LocalTime,
        override val initialAlarmTime: LocalTime,
        override val nextAlarm: LocalDateTime?,
        val smartAlarmEnabled: Boolean,
        val initialSmartAlarm: Boolean,
        val showSmartAlarmHint: Boolean
    ) : AlarmState(alarmId, alarmEnabled, alarmSound, alarmWakeTime, initialAlarmTime, nextAlarm) {

        /**
         * Sound and hint visibility are not counted as changes.
         */
        override fun hasChanges(): Boolean = alarmWakeTime != initialAlarmTime
                || smartAlarmEnabled != initialSmartAlarm

        override fun withSound(sound: AlarmSound): AlarmState {
            return copy(alarmSound = sound)
        }

        /**
         * nextAlarm is left as it is; only time edits and reschedule recompute it.
         */
        override fun withSmartAlarm(smartAlarm: Boolean): AlarmState {
            return copy(smartAlarmEnabled = smartAlarm)
        }

        override fun withTime(
            userTime: LocalTime,
            clock: Clock
        ): AlarmState {
            return copy(alarmWakeTime = userTime, nextAlarm = computeNextAlarm(userTime, clock))
        }

        override fun reschedule(clock: Clock): AlarmState {
            val nextAlarm = computeNextAlarm(alarmWakeTime, clock)
            return copy(nextAlarm = nextAlarm)
        }

        // Hides the smart alarm hint.
        fun resetSmartAlarm(): AlarmState {
            return copy(showSmartAlarmHint = false)
        }

        companion object {

            /**
             * Unlike the simple variant, no weekday filter applies; the result is whatever
             * ensureInFuture gives for today at this time.
             */
            fun computeNextAlarm(time: LocalTime, clock: Clock): LocalDateTime {
                val today = LocalDate.now(clock)
                val now = LocalDateTime.now(clock)
                val date = time.atDate(today)
                return date.ensureInFuture(now)
            }
        }
    }

    companion object {

        fun create(params: Params, data: SetAlarmData, clock: Clock): AlarmState {
            val alarms = data.alarms
            val sounds = data.sounds
            return if (params.type == AlarmType.RITUAL) {
                // first throws NoSuchElementException when no ritual alarm is loaded, and the cast
                // throws if the match is not Alarm.Ritual.
                val ritual = alarms.first { it.type == AlarmType.RITUAL } as Alarm.Ritual
                // Falls back to the last sound when the melody id is not found; last throws if
                // sounds is empty.
                val sound = sounds.firstOrNull { it.id == ritual.melody } ?: sounds.last()
                RitualAlarmState(
                    alarmId = ritual.id,
                    alarmEnabled = ritual.enabled,
                    alarmSound = sound,
                    alarmWakeTime = ritual.time,
                    initialAlarmTime = ritual.time,
                    nextAlarm = RitualAlarmState.computeNextAlarm(ritual.time, clock),
                    smartAlarmEnabled = ritual.smartEnabled,
                    initialSmartAlarm = ritual.smartEnabled,
                    showSmartAlarmHint = !data.smartAlarmInfoClicked
                )
            } else {
                val alarmId = params.id
                // A non-null id edits an existing alarm; a null id builds a new one.
                if (alarmId != null) {
                    // Throws if no alarm has this id or if it is not Alarm.Simple.
                    val alarm = alarms.first { it.id == alarmId } as Alarm.Simple
                    // Builds one AlarmDay per entry of cycleDaysFrom(MONDAY), enabled where the
                    // stored alarm lists that weekday; the same list is used for initialDays, so
                    // the state starts with no changes.
                    val days = cycleDaysFrom(DayOfWeek.MONDAY).map { AlarmDay(it, alarm.days.contains(it)) }
                    val sound = sounds.firstOrNull { it.id == alarm.melody } ?: sounds.last()
                    val time = alarm.time
                    SimpleAlarmState(
                        alarmId = alarm.id,
                        alarmEnabled = alarm.enabled,
                        alarmSound = sound,
                        alarmWakeTime = time,
                        initialAlarmTime = time,
                        nextAlarm = SimpleAlarmState.computeNextAlarm(time, days, clock),
                        days = days,
                        initialDays = days)
                } else {
                    // A new alarm starts with every day disabled, so computeNextAlarm falls back
                    // to nextDay; it is enabled, uses the last sound and the user's wake time.
                    val days = cycleDaysFrom(DayOfWeek.MONDAY).map { AlarmDay(it, false) }
                    val time = data.user.wakeTime
                    SimpleAlarmState(
                        alarmId = null,
                        alarmEnabled = true,
                        alarmSound = sounds.last(),
                        alarmWakeTime = time,
                        nextAlarm = SimpleAlarmState.computeNextAlarm(time, days, clock),
                        days = days,
                        initialDays = days,
                        initialAlarmTime = time)
                }
            }
        }
    }
}
