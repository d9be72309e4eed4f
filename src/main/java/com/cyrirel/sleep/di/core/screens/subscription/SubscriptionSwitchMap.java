/*
 * Each of the three arrays is sized to the SubscriptionSource constant count and indexed by
 * ordinal. In all three only ONBOARDING's slot is set, to 1, and every other slot keeps Java's
 * default 0.
 */
package com.cyrirel.sleep.di.core.screens.subscription;

import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource;

/** Ordinal-to-case tables used by switches over {@link SubscriptionSource}. */
public final class SubscriptionSwitchMap {
    public static final int[] $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource = new int[SubscriptionSource.values().length];

    public static final int[] $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource$;

    public static final int[] $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource$$;

    static {
        // The same ONBOARDING ordinal is written into each array; the second and third arrays are
        // created here because they are blank finals, whereas the first is initialized at its
        // declaration.
        SubscriptionSource onboarding = SubscriptionSource.ONBOARDING;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource[onboarding.ordinal()] = 1;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource$ = new int[SubscriptionSource.values().length];
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource$[onboarding.ordinal()] = 1;
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource$$ = new int[SubscriptionSource.values().length];
        $SwitchMap$com$cyrirel$sleep$presentation$sections$subscription$simple$SubscriptionSource$$[onboarding.ordinal()] = 1;
    }
}
