/*
 * Derives a StateHolder<ProblemsState> from a StateHolder<ProblemsSettingsState> by passing the
 * latter to ProblemsSettingsModule.provideProblemsSettingsData. The result is the state holder
 * type that NotificationRouterProvider's presenter method takes.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.flow.ProblemsState;
import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.presentation.sections.problems.settings.ProblemsSettingsState;

public final class ProblemsSettingsItemsProvider implements javax.inject.Provider<StateHolder<ProblemsState>> {
  private final ProblemsSettingsModule module;

  /**
   * Supplies the settings-state holder that the module turns into the problems-state holder.
   */
  private final javax.inject.Provider<StateHolder<ProblemsSettingsState>> sleepGoalsStateProvider;

  public ProblemsSettingsItemsProvider(ProblemsSettingsModule module, javax.inject.Provider<StateHolder<ProblemsSettingsState>> sleepGoalsStateProvider) {
    this.module = module;
    this.sleepGoalsStateProvider = sleepGoalsStateProvider;
  }

  @Override
  public StateHolder<ProblemsState> get() {
    return provideProblemsSettingsItems(module, sleepGoalsStateProvider.get());
  }

  public static StateHolder<ProblemsState> provideProblemsSettingsItems(ProblemsSettingsModule instance, StateHolder<ProblemsSettingsState> sleepGoalsState) {
    // A null holder from the module throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProblemsSettingsData(sleepGoalsState));
  }
}
