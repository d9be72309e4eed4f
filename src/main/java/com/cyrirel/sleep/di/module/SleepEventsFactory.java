/*
 * Derives a StateHolder<ProblemsState> from a StateHolder<OnboardingState>. get() fetches the
 * onboarding holder from its provider, and create passes it to
 * OnboardingModule.provideProblemsStateContainer. The problems state is therefore built on
 * whatever onboarding holder the provider returns at that moment.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.flow.ProblemsState;
import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingState;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SleepEventsFactory implements Provider {
  private final OnboardingModule module;
  private final Provider<StateHolder<OnboardingState>> holderProvider;

  public SleepEventsFactory(OnboardingModule module, Provider<StateHolder<OnboardingState>> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public StateHolder<ProblemsState> get() {
    return create(module, holderProvider.get());
  }

  public static StateHolder<ProblemsState> create(OnboardingModule module, StateHolder<OnboardingState> holder) {
    StateHolder<ProblemsState> problemsState = module.provideProblemsStateContainer(holder);
    // Throws NullPointerException if the module returns null, so dependents always get a holder.
    Preconditions.checkNotNullFromProvides(problemsState);

    return problemsState;
  }
}
