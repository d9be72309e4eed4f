/*
 * Supplies OnboardingLeaveTracker objects for injection: get pulls an Analytics from the wrapped
 * provider on every call and passes it to newInstance, so each call yields a new tracker.
 */
package com.cyrirel.sleep.analytics2;

import com.cyrirel.sleep.analytics.Analytics;

public final class ModelProvider implements javax.inject.Provider {
    private final javax.inject.Provider<Analytics> prefsProvider;

    public ModelProvider(javax.inject.Provider<Analytics> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public OnboardingLeaveTracker get() {
        return newInstance(this.prefsProvider.get());
    }

    public static ModelProvider create(javax.inject.Provider<Analytics> prefsProvider) {
        return new ModelProvider(prefsProvider);
    }

    /**
     * Builds a tracker from a ready Analytics value, with no provider involved.
     */
    public static OnboardingLeaveTracker newInstance(Analytics analytics) {
        return new OnboardingLeaveTracker(analytics);
    }
}
