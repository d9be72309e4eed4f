/*
 * Supplies ProblemsSettingsPresenter to Dagger through ProblemsSettingsModule. Each get() resolves
 * a ProblemsSettingsState holder, a GetProfileSingleUseCase and an UpdateUserUseCase, then hands
 * them to the module in that order. The static method carries the module call and null check so it
 * can also be used without providers.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.presentation.sections.problems.settings.ProblemsSettingsPresenter;
import com.cyrirel.sleep.presentation.sections.problems.settings.ProblemsSettingsState;
import com.cyrirel.sleep.injection.factories.GetProfileSingleUseCase;
import com.cyrirel.sleep.injection.factories.UpdateUserUseCase;

public final class ProblemsSettingsPresenterProvider implements javax.inject.Provider<ProblemsSettingsPresenter> {
  private final ProblemsSettingsModule instance;
  /**
   * Typed to ProblemsSettingsState, distinct from the ProblemsState holder used by the problems
   * presenter. The static method's generic parameter enforces the match at compile time.
   */
  private final javax.inject.Provider<StateHolder<ProblemsSettingsState>> stateContainerProvider;
  private final javax.inject.Provider<GetProfileSingleUseCase> getProfileSingleUseCaseProvider;
  private final javax.inject.Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  public ProblemsSettingsPresenterProvider(ProblemsSettingsModule instance, javax.inject.Provider<StateHolder<ProblemsSettingsState>> stateContainerProvider, javax.inject.Provider<GetProfileSingleUseCase> getProfileSingleUseCaseProvider, javax.inject.Provider<UpdateUserUseCase> updateUserUseCaseProvider) {
    this.instance = instance;
    this.stateContainerProvider = stateContainerProvider;
    this.getProfileSingleUseCaseProvider = getProfileSingleUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
  }

  @Override
  public ProblemsSettingsPresenter get() {
    // Each call resolves the state container before the two use cases, matching the module's
    // parameter order. Whether the presenter gets a fresh container depends on that binding's
    // scope.
    return provideProblemsSettingsPresenter(instance, stateContainerProvider.get(), getProfileSingleUseCaseProvider.get(), updateUserUseCaseProvider.get());
  }

  public static ProblemsSettingsPresenter provideProblemsSettingsPresenter(ProblemsSettingsModule instance, StateHolder<ProblemsSettingsState> stateContainer, GetProfileSingleUseCase getProfileSingleUseCase, UpdateUserUseCase updateUserUseCase) {
    // A null result from the module surfaces here as a NullPointerException instead of reaching
    // the injection site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProblemsSettingsPresenter(stateContainer, getProfileSingleUseCase, updateUserUseCase));
  }
}
