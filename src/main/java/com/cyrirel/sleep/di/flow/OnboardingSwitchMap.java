package com.cyrirel.sleep.di.flow;

// Ordinal-to-case table used by switch statements over ProblemsSource.
public final class OnboardingSwitchMap {
    public static final int[] $SwitchMap$com$cyrirel$sleep$screens$onboarding$problems$ProblemsSource = new int[ProblemsSource.values().length];

    static {
        // Only ONBOARDING is mapped. SETTINGS and every other constant read 0 and take the default
        // branch.
        $SwitchMap$com$cyrirel$sleep$screens$onboarding$problems$ProblemsSource[ProblemsSource.ONBOARDING.ordinal()] = 1;
    }
}
