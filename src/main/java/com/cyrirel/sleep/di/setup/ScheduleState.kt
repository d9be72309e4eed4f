/*
 * Screen state: Initial holds only the times and source, while Selected adds the mapper's computed
 * duration, warning flag and changed flag.
 */
package com.cyrirel.sleep.di.setup

import org.threeten.bp.Duration
import org.threeten.bp.LocalTime

sealed class ScheduleState(
    open val bedTime: LocalTime,
    open val wakeTime: LocalTime,
    open val source: ScheduleSource
) {

    companion object {

        /**
         * These getters build the default times on each access; resetToDefaults uses them.
         */
        val defaultBedTime: LocalTime
            get() = LocalTime.of(23, 0)

        val defaultWakeTime: LocalTime
            get() = LocalTime.of(7, 0)
    }

    data class Initial(
        override val bedTime: LocalTime,
        override val wakeTime: LocalTime,
        override val source: ScheduleSource
    ) : ScheduleState(bedTime, wakeTime, source)

    /**
     * Once changed is true it stays true through later mappings; see ScheduleStateMapperImpl.
     */
    data class Selected(
        override val bedTime: LocalTime,
        override val wakeTime: LocalTime,
        val showWarning: Boolean,
        val sleepDuration: Duration,
        val changed: Boolean,
        override val source: ScheduleSource
    ) : ScheduleState(bedTime, wakeTime, source)
}
