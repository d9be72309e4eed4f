/*
 * Derives a StateHolder of ScheduleState from the onboarding StateHolder through
 * OnboardingModule.provideScheduleStateContainer. get resolves the onboarding holder first, so
 * that holder has to be available before schedule state can be built.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.setup.ScheduleState;
import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingState;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SleepPeriodFactory implements Provider {
  private final OnboardingModule module;

  /**
   * Supplies the onboarding state holder that the schedule state container is built from.
   */
  private final Provider<StateHolder<OnboardingState>> holderProvider;

  public SleepPeriodFactory(OnboardingModule module, Provider<StateHolder<OnboardingState>> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public StateHolder<ScheduleState> get() {
    // The onboarding holder is fetched from its provider on each call and then handed to create,
    // which null-checks the result.
    return create(module, holderProvider.get());
  }

  public static StateHolder<ScheduleState> create(OnboardingModule module, StateHolder<OnboardingState> holder) {
    StateHolder<ScheduleState> scheduleState = module.provideScheduleStateContainer(holder);
    Preconditions.checkNotNullFromProvides(scheduleState);

    return scheduleState;
  }
}
