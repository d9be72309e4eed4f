package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.setup.ScheduleState;
import com.cyrirel.sleep.core.state.StateHolder;
import com.cyrirel.sleep.presentation.sections.schedule.settings.ScheduleSettingsState;

public final class ScheduleSettingsListFactory implements f.a.a {

    public static StateHolder<ScheduleState> provideScheduleSettingsList(
            ScheduleSettingsModule instance,
            StateHolder<ScheduleSettingsState> settingsStateContainer) {
        StateHolder<ScheduleState> stateHolder = instance.mapScheduleSettings(settingsStateContainer);
        c.a.b_2.c(stateHolder);
        return stateHolder;
    }

}
