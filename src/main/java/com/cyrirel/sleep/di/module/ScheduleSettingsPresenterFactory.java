/*
 * Creates a ScheduleSettingsPresenter through the module's createScheduleSettingsPresenter,
 * feeding it a settings StateHolder, a profile-reading use case, a user-updating use case and a
 * TimeProvider. The constructor only stores the module and the four providers. get resolves all
 * four and hands them to the static providePresenter, which makes the module call and the null
 * check. Nothing is memoised, so each get yields whatever the module returns for that call.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.injection.factories.GetProfileSingleUseCase;
import com.cyrirel.sleep.injection.factories.UpdateUserUseCase;
import com.cyrirel.sleep.presentation.sections.schedule.settings.ScheduleSettingsPresenter;
import com.cyrirel.sleep.presentation.sections.schedule.settings.ScheduleSettingsState;

public final class ScheduleSettingsPresenterFactory implements javax.inject.Provider {
    private final ScheduleSettingsModule instance;
    private final javax.inject.Provider<StateHolder<ScheduleSettingsState>> settingsStateContainerProvider;
    private final javax.inject.Provider<GetProfileSingleUseCase> getProfileUseCaseProvider;
    private final javax.inject.Provider<UpdateUserUseCase> updateUserUseCaseProvider;
    private final javax.inject.Provider<TimeProvider> timeProviderProvider;

    public ScheduleSettingsPresenterFactory(ScheduleSettingsModule instance, javax.inject.Provider<StateHolder<ScheduleSettingsState>> settingsStateContainerProvider, javax.inject.Provider<GetProfileSingleUseCase> getProfileUseCaseProvider, javax.inject.Provider<UpdateUserUseCase> updateUserUseCaseProvider, javax.inject.Provider<TimeProvider> timeProviderProvider) {
        this.instance = instance;
        this.settingsStateContainerProvider = settingsStateContainerProvider;
        this.getProfileUseCaseProvider = getProfileUseCaseProvider;
        this.updateUserUseCaseProvider = updateUserUseCaseProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public ScheduleSettingsPresenter get() {
        // All four providers are resolved on every call, in argument order. Whether the results
        // are shared with other consumers depends on how those providers are scoped.
        return providePresenter(instance, settingsStateContainerProvider.get(), getProfileUseCaseProvider.get(), updateUserUseCaseProvider.get(), timeProviderProvider.get());
    }


    /**
     * Static, so the module call can be made with already-resolved dependencies and no factory
     * instance.
     */
    public static ScheduleSettingsPresenter providePresenter(ScheduleSettingsModule instance,
                                                             StateHolder<ScheduleSettingsState> settingsStateContainer,
                                                             GetProfileSingleUseCase getProfileUseCase, UpdateUserUseCase updateUserUseCase,
                                                             TimeProvider timeProvider) {
        ScheduleSettingsPresenter presenter = instance.createScheduleSettingsPresenter(settingsStateContainer, getProfileUseCase, updateUserUseCase, timeProvider);
        // Throws a NullPointerException if the module returned null, so injection fails at once
        // instead of passing null on.
        dagger.internal.Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }

}
