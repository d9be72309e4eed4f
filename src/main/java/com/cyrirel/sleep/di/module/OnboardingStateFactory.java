/*
 * Supplies a StateHolder of OnboardingState built by
 * OnboardingModule.provideOnboardingStateContainer from AppSettings. The AppSettings value is
 * resolved through a Provider when get runs, and the holder is null-checked before it is returned.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.settings.AppSettings;
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingState;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OnboardingStateFactory implements Provider {
  private final OnboardingModule module;
  /**
   * Holds the AppSettings provider that get resolves. It is set from the constructor's
   * settingsProvider argument.
   */
  private final Provider<AppSettings> sourceProvider;

  public OnboardingStateFactory(OnboardingModule module, Provider<AppSettings> settingsProvider) {
    this.module = module;
    this.sourceProvider = settingsProvider;
  }

  public static OnboardingStateFactory create(OnboardingModule module, Provider<AppSettings> settingsProvider) {
    return new OnboardingStateFactory(module, settingsProvider);
  }

  public static StateHolder<OnboardingState> provideOnboardingState(OnboardingModule module, AppSettings settings) {
    StateHolder<OnboardingState> stateHolder = module.provideOnboardingStateContainer(settings);
    Preconditions.checkNotNullFromProvides(stateHolder);

    return stateHolder;
  }

  @Override
  public StateHolder<OnboardingState> get() {
    // The settings are resolved first and then passed to the module. A new state holder is
    // requested on each call unless the module itself reuses one.
    return provideOnboardingState(module, sourceProvider.get());
  }
}
