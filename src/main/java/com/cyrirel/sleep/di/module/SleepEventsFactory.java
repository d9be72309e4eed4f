/*
 * Derives a StateHolder of ProblemsState from an existing StateHolder of OnboardingState through
 * OnboardingModule.provideProblemsStateContainer, and throws a NullPointerException if the module
 * returns null.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.flow.ProblemsState;
import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingState;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SleepEventsFactory implements Provider {
  public static StateHolder<ProblemsState> create(OnboardingModule module, StateHolder<OnboardingState> holder) {
    StateHolder<ProblemsState> problemsState = module.provideProblemsStateContainer(holder);
    Preconditions.checkNotNullFromProvides(problemsState);

    return problemsState;
  }
}
