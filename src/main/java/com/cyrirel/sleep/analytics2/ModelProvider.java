package com.cyrirel.sleep.analytics2;

import com.cyrirel.sleep.analytics.Analytics;

public final class ModelProvider implements f.a.a {
    private final f.a.a<Analytics> prefsProvider;

    public ModelProvider(f.a.a<Analytics> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    @Override
    public OnboardingLeaveTracker get() {
        return newInstance(this.prefsProvider.get());
    }

    public static ModelProvider create(f.a.a<Analytics> prefsProvider) {
        return new ModelProvider(prefsProvider);
    }

    public static OnboardingLeaveTracker newInstance(Analytics analytics) {
        return new OnboardingLeaveTracker(analytics);
    }
}
