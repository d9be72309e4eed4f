/*
 * Maps ProblemsSource ordinals to case numbers at class initialization: ONBOARDING to 1, SETTINGS
 * to 2. Any other constant keeps 0 and falls to a switch's default.
 */
package com.cyrirel.sleep.di.flow;

// Ordinal-to-case table used by switch statements over ProblemsSource.
public final class FlowSwitchMap {
    public static final int[] $SwitchMap$com$cyrirel$sleep$screens$onboarding$problems$ProblemsSource = new int[ProblemsSource.values().length];

    static {
        $SwitchMap$com$cyrirel$sleep$screens$onboarding$problems$ProblemsSource[ProblemsSource.ONBOARDING.ordinal()] = 1;
        $SwitchMap$com$cyrirel$sleep$screens$onboarding$problems$ProblemsSource[ProblemsSource.SETTINGS.ordinal()] = 2;
    }
}
