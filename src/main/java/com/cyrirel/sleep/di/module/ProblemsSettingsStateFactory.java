/*
 * Supplies the StateHolder<ProblemsSettingsState> that ProblemsSettingsModule creates without
 * inputs. Both ProblemsSettingsItemsProvider and ProblemsSettingsPresenterProvider consume this
 * type.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.presentation.sections.problems.settings.ProblemsSettingsState;

public final class ProblemsSettingsStateFactory implements javax.inject.Provider<StateHolder<ProblemsSettingsState>> {
  private final ProblemsSettingsModule module;

  public ProblemsSettingsStateFactory(ProblemsSettingsModule module) {
    this.module = module;
  }

  @Override
  public StateHolder<ProblemsSettingsState> get() {
    return provideProblemsSettingsState(module);
  }

  public static ProblemsSettingsStateFactory create(ProblemsSettingsModule module) {
    return new ProblemsSettingsStateFactory(module);
  }

  public static StateHolder<ProblemsSettingsState> provideProblemsSettingsState(
      ProblemsSettingsModule instance) {
    // Each get() calls the module again, so whether callers share one holder depends on the module
    // method, not on this class.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProblemsSettingsStateContainer());
  }
}
