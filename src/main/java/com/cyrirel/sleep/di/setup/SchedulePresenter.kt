/*
 * Mediates between ScheduleView and the shared StateHolder. Time changes are mapped into a new
 * state and re-rendered, while Next and reset hand the state to the view for dispatch, logging
 * analytics along the way.
 */
package com.cyrirel.sleep.di.setup

import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.ui.base.StateHolder
import org.threeten.bp.LocalTime

class SchedulePresenter constructor(
    private val stateContainer: StateHolder<ScheduleState>,
    private val mapper: ScheduleStateMapper,
    private val scheduleAnalytics: ScheduleAnalytics
) : BasePresenter<ScheduleView>() {


    fun resetToDefaults() {
        scheduleAnalytics.logResetClick()

        // The defaults, 23:00 to 07:00, map to an 8h Selected state with no warning, and that
        // state is then dispatched right away.
        stateContainer.state = mapper.mapTimeChange(
            stateContainer.state,
            ScheduleState.defaultBedTime,
            ScheduleState.defaultWakeTime
        )

        view?.dispatchState(stateContainer.state)
    }

    fun renderState() {
        view?.render(stateContainer.state)
    }

    fun onNextClicked() {
        scheduleAnalytics.logNextClick(stateContainer.state.source)

        view?.dispatchState(stateContainer.state)
    }

    fun onScreenShown() {
        // Runs on each onViewCreated and logs the view event for onboarding only.
        scheduleAnalytics.logLaterClick(stateContainer.state.source)
    }

    fun onTimeChanged(bedTime: LocalTime, wakeTime: LocalTime) {

        stateContainer.state = mapper.mapTimeChange(
            stateContainer.state,
            bedTime,
            wakeTime
        )

        view?.render(stateContainer.state)
    }
}
