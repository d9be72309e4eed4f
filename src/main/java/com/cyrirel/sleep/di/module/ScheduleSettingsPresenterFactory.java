/*
 * Builds a ScheduleSettingsPresenter by passing a settings StateHolder, a profile-reading use
 * case, a user-updating use case and a TimeProvider to
 * ScheduleSettingsModule.createScheduleSettingsPresenter. All dependencies are passed in already
 * resolved, and the static method rejects a null presenter.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.injection.factories.GetProfileSingleUseCase;
import com.cyrirel.sleep.injection.factories.UpdateUserUseCase;
import com.cyrirel.sleep.presentation.sections.schedule.settings.ScheduleSettingsPresenter;
import com.cyrirel.sleep.presentation.sections.schedule.settings.ScheduleSettingsState;

public final class ScheduleSettingsPresenterFactory implements javax.inject.Provider {

    /**
     * Its StateHolder parameter has the type ScheduleSettingsSubjectFactory supplies; the
     * arguments are forwarded to the module unchanged and in the same order.
     */
    public static ScheduleSettingsPresenter providePresenter(ScheduleSettingsModule instance,
                                                             StateHolder<ScheduleSettingsState> settingsStateContainer,
                                                             GetProfileSingleUseCase getProfileUseCase, UpdateUserUseCase updateUserUseCase,
                                                             TimeProvider timeProvider) {
        ScheduleSettingsPresenter presenter = instance.createScheduleSettingsPresenter(settingsStateContainer, getProfileUseCase, updateUserUseCase, timeProvider);
        // Throws NullPointerException on a null presenter instead of returning it.
        dagger.internal.Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }

}
