/*
 * Turns a StateHolder of ScheduleSettingsState into a StateHolder of ScheduleState through
 * ScheduleSettingsModule.mapScheduleSettings. Its input type is the one
 * ScheduleSettingsSubjectFactory supplies.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.setup.ScheduleState;
import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.presentation.sections.schedule.settings.ScheduleSettingsState;

public final class ScheduleSettingsListFactory implements javax.inject.Provider {

    public static StateHolder<ScheduleState> provideScheduleSettingsList(
            ScheduleSettingsModule instance,
            StateHolder<ScheduleSettingsState> settingsStateContainer) {
        StateHolder<ScheduleState> stateHolder = instance.mapScheduleSettings(settingsStateContainer);
        // Throws NullPointerException when the mapping returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(stateHolder);
        return stateHolder;
    }

}
