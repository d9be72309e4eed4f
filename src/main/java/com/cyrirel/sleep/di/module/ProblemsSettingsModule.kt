/*
 * Wires the problems-settings screen. One screen-scoped StateHolder<ProblemsSettingsState>,
 * starting as Empty, is shared by the settings presenter and by the ProblemsState holder derived
 * from it. That derived holder reads the problems list only when it is provided, so the settings
 * state must already be Content at that point.
 */
package com.cyrirel.sleep.di.module

import com.cyrirel.sleep.di.flow.ProblemsSource
import com.cyrirel.sleep.di.flow.ProblemsState
import com.cyrirel.sleep.injection.factories.GetProfileSingleUseCase
import com.cyrirel.sleep.injection.factories.UpdateUserUseCase
import com.cyrirel.sleep.presentation.sections.problems.settings.ProblemsSettingsPresenter
import com.cyrirel.sleep.presentation.sections.problems.settings.ProblemsSettingsState
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.di.component.ScreenScope
import dagger.Module
import dagger.Provides

@Module
class ProblemsSettingsModule {

    @Provides
    fun provideProblemsSettingsPresenter(
        stateContainer: StateHolder<ProblemsSettingsState>,
        getUserUseCase: GetProfileSingleUseCase,
        updateUserUseCase: UpdateUserUseCase
    ): ProblemsSettingsPresenter {
        return ProblemsSettingsPresenter(
            stateContainer,
            getUserUseCase,
            updateUserUseCase
        )
    }

    @Provides
    @ScreenScope
    fun provideProblemsSettingsStateContainer(): StateHolder<ProblemsSettingsState> {
        return StateHolder(ProblemsSettingsState.Empty)
    }

    /**
     * Produces the StateHolder<ProblemsState> that ProblemsPresenter needs, using source SETTINGS
     * and the problems currently held in the settings state.
     */
    @Provides
    fun provideProblemsSettingsData(
        settingsStateContainer: StateHolder<ProblemsSettingsState>
    ): StateHolder<ProblemsState> {
        // The cast throws ClassCastException while the state is still Empty. It also takes a
        // one-time snapshot, so later changes to the settings state do not reach this holder.
        val problems = (settingsStateContainer.state as ProblemsSettingsState.Content).problems
        return StateHolder(
            ProblemsState.Initial(
                ProblemsSource.SETTINGS,
                problems
            )
        )
    }
}
