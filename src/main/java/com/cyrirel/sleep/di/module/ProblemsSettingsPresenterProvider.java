/*
 * Creates the ProblemsSettingsPresenter through ProblemsSettingsModule. Its inputs are the
 * settings state holder, a use case that reads the profile once, and a use case that updates the
 * user.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.presentation.sections.problems.settings.ProblemsSettingsPresenter;
import com.cyrirel.sleep.presentation.sections.problems.settings.ProblemsSettingsState;
import com.cyrirel.sleep.injection.factories.GetProfileSingleUseCase;
import com.cyrirel.sleep.injection.factories.UpdateUserUseCase;

public final class ProblemsSettingsPresenterProvider implements javax.inject.Provider<ProblemsSettingsPresenter> {
  public static ProblemsSettingsPresenter provideProblemsSettingsPresenter(ProblemsSettingsModule instance, StateHolder<ProblemsSettingsState> stateContainer, GetProfileSingleUseCase getProfileSingleUseCase, UpdateUserUseCase updateUserUseCase) {
    // Arguments keep the module's order, and a null presenter throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProblemsSettingsPresenter(stateContainer, getProfileSingleUseCase, updateUserUseCase));
  }
}
