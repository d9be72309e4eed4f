/*
 * Turns a StateHolder of ScheduleSettingsState into a StateHolder of ScheduleState through
 * ScheduleSettingsModule.mapScheduleSettings. get pulls the source holder from its provider and
 * delegates to the static method, which can also be called with a holder already in hand. Nothing
 * is cached between calls.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.setup.ScheduleState;
import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.presentation.sections.schedule.settings.ScheduleSettingsState;

public final class ScheduleSettingsListFactory implements javax.inject.Provider {
    private final ScheduleSettingsModule instance;
    private final javax.inject.Provider<StateHolder<ScheduleSettingsState>> settingsStateContainerProvider;

    public ScheduleSettingsListFactory(ScheduleSettingsModule instance, javax.inject.Provider<StateHolder<ScheduleSettingsState>> settingsStateContainerProvider) {
        this.instance = instance;
        this.settingsStateContainerProvider = settingsStateContainerProvider;
    }

    @Override
    public StateHolder<ScheduleState> get() {
        return provideScheduleSettingsList(instance, settingsStateContainerProvider.get());
    }


    public static StateHolder<ScheduleState> provideScheduleSettingsList(
            ScheduleSettingsModule instance,
            StateHolder<ScheduleSettingsState> settingsStateContainer) {
        StateHolder<ScheduleState> stateHolder = instance.mapScheduleSettings(settingsStateContainer);
        // A null result from the module raises a NullPointerException here rather than reaching
        // the consumer.
        dagger.internal.Preconditions.checkNotNullFromProvides(stateHolder);
        return stateHolder;
    }

}
