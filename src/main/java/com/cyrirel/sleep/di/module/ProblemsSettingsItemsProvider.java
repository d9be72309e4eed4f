package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.flow.ProblemsState;
import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.presentation.sections.problems.settings.ProblemsSettingsState;

public final class ProblemsSettingsItemsProvider implements javax.inject.Provider<StateHolder<ProblemsState>> {
  public static StateHolder<ProblemsState> provideProblemsSettingsItems(ProblemsSettingsModule instance, StateHolder<ProblemsSettingsState> sleepGoalsState) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProblemsSettingsData(sleepGoalsState));
  }
}
