/*
 * Wires the schedule settings screen. A screen-scoped settings state holder is shared with the
 * presenter. A ScheduleState holder is derived from that holder's current content and can be
 * provided only once the settings state has moved past Empty.
 */
package com.cyrirel.sleep.di.module

import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.presentation.sections.schedule.settings.ScheduleSettingsPresenter
import com.cyrirel.sleep.presentation.sections.schedule.settings.ScheduleSettingsState
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.di.setup.ScheduleSource
import com.cyrirel.sleep.di.setup.ScheduleState
import com.cyrirel.sleep.injection.factories.GetProfileSingleUseCase
import com.cyrirel.sleep.injection.factories.UpdateUserUseCase
import com.cyrirel.sleep.di.component.ScreenScope
import dagger.Module
import dagger.Provides

@Module
class ScheduleSettingsModule {

    /**
     * Reads the parent state when the holder is provided and copies bed and wake time into a new
     * holder tagged with the SETTINGS source. The new holder is built from a snapshot of those
     * values.
     */
    @Provides
    fun mapScheduleSettings(
        parentStateContainer: StateHolder<ScheduleSettingsState>
    ): StateHolder<ScheduleState> {
        // The cast throws ClassCastException while the parent still holds Empty, its starting
        // value.
        val state = parentStateContainer.state as ScheduleSettingsState.Content
        val mapped = ScheduleState.Initial(
            bedTime = state.bedTime,
            wakeTime = state.wakeTime,
            source = ScheduleSource.SETTINGS
        )
        return StateHolder(mapped)
    }

    @Provides
    fun createScheduleSettingsPresenter(
        stateContainer: StateHolder<ScheduleSettingsState>,
        getUserUseCase: GetProfileSingleUseCase,
        updateUserUseCase: UpdateUserUseCase,
        timeProvider: TimeProvider
    ): ScheduleSettingsPresenter {
        return ScheduleSettingsPresenter(
            stateContainer, getUserUseCase, updateUserUseCase, timeProvider
        )

    }

    /**
     * This holder is screen-scoped, so the presenter and the mapping above share one holder per
     * screen component. It starts as Empty.
     */
    @Provides
    @ScreenScope
    fun createScheduleSettingsStateContainer(): StateHolder<ScheduleSettingsState> {
        return StateHolder(ScheduleSettingsState.Empty)
    }
}
