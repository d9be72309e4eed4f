/*
 * Builds SchedulePresenter from the schedule state holder, the analytics and a state mapper backed
 * by TimeProvider.
 */
package com.cyrirel.sleep.di.module

import com.cyrirel.sleep.di.setup.ScheduleAnalytics
import com.cyrirel.sleep.di.setup.SchedulePresenter
import com.cyrirel.sleep.di.setup.ScheduleState
import com.cyrirel.sleep.di.setup.ScheduleStateMapperImpl
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.time.TimeProvider
import dagger.Module
import dagger.Provides

@Module
class ScheduleModule {

    /**
     * Unscoped. The mapper is created inline for each presenter around the singleton TimeProvider.
     * The state holder is the one OnboardingModule seeds from onboarding state when that module
     * supplies it.
     */
    @Provides
    fun provideScheduleViewModel(
        stateContainer: StateHolder<ScheduleState>,
        scheduleAnalytics: ScheduleAnalytics,
        timeProvider: TimeProvider
    ): SchedulePresenter {
        return SchedulePresenter(
            stateContainer,
            ScheduleStateMapperImpl(
                timeProvider
            ), scheduleAnalytics
        )
    }
}
