/*
 * Maps ScheduleSource ordinals to case numbers at class initialization: SETTINGS to 1, ONBOARDING
 * to 2. The numbers follow listing order rather than ordinal order, and any constant not listed
 * stays 0.
 */
package com.cyrirel.sleep.di.setup;

// Ordinal-to-case table used by switch statements over ScheduleSource.
public final class SetupFlowSwitchMap {
    public static final int[] $SwitchMap$com$cyrirel$sleep$screens$onboarding$schedule$ScheduleSource = new int[ScheduleSource.values().length];

    static {
        $SwitchMap$com$cyrirel$sleep$screens$onboarding$schedule$ScheduleSource[ScheduleSource.SETTINGS.ordinal()] = 1;
        $SwitchMap$com$cyrirel$sleep$screens$onboarding$schedule$ScheduleSource[ScheduleSource.ONBOARDING.ordinal()] = 2;
    }
}
