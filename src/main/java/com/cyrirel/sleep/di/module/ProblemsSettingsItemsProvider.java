package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.flow.ProblemsState;
import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.presentation.sections.problems.settings.ProblemsSettingsState;

public final class ProblemsSettingsItemsProvider implements f.a.a<StateHolder<ProblemsState>> {
  public static StateHolder<ProblemsState> provideProblemsSettingsItems(ProblemsSettingsModule instance, StateHolder<ProblemsSettingsState> sleepGoalsState) {
    return c.a.b_2.c(instance.provideProblemsSettingsData(sleepGoalsState));
  }
}
