/*
 * Turns a picked bed time and wake time into the next screen state.
 */
package com.cyrirel.sleep.di.setup

import org.threeten.bp.LocalTime

interface ScheduleStateMapper {
    companion object

    fun mapTimeChange(state: ScheduleState, bedTime: LocalTime, wakeTime: LocalTime): ScheduleState
}
