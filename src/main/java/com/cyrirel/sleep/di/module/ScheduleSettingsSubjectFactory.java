/*
 * Supplies the StateHolder of ScheduleSettingsState from
 * ScheduleSettingsModule.createScheduleSettingsStateContainer. The same holder type is what both
 * the presenter factory and the list mapping in this package take as input.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.presentation.sections.schedule.settings.ScheduleSettingsState;

public final class ScheduleSettingsSubjectFactory implements javax.inject.Provider {
    private final ScheduleSettingsModule scheduleModule;

    public ScheduleSettingsSubjectFactory(ScheduleSettingsModule scheduleModule) {
        this.scheduleModule = scheduleModule;
    }

    public static ScheduleSettingsSubjectFactory create(
            ScheduleSettingsModule scheduleModule) {
        return new ScheduleSettingsSubjectFactory(scheduleModule);
    }

    public static StateHolder<ScheduleSettingsState> provideScheduleSettingsSubject(
            ScheduleSettingsModule instance) {
        // The module alone decides whether it creates a new holder on each call or reuses one.
        StateHolder<ScheduleSettingsState> stateHolder = instance.createScheduleSettingsStateContainer();
        // Throws NullPointerException on a null holder.
        dagger.internal.Preconditions.checkNotNullFromProvides(stateHolder);
        return stateHolder;
    }

    @Override
    public StateHolder<ScheduleSettingsState> get() {
        // Delegates on every call and caches nothing here.
        return provideScheduleSettingsSubject(scheduleModule);
    }
}
