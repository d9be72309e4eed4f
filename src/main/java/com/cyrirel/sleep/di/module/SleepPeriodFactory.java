package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.setup.ScheduleState;
import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingState;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SleepPeriodFactory implements Provider {
  public static StateHolder<ScheduleState> create(OnboardingModule module, StateHolder<OnboardingState> holder) {
    StateHolder<ScheduleState> scheduleState = module.provideScheduleStateContainer(holder);
    Preconditions.checkNotNullFromProvides(scheduleState);

    return scheduleState;
  }
}
