/*
 * Provides the HeartRateSource returned by SourceAnalyticsEvent.getSource(). It is read each time
 * get() or create is called and checked for null before it is returned.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HeartRateResultFactory implements Provider {
    private final SourceAnalyticsEvent module;

    public HeartRateResultFactory(SourceAnalyticsEvent module) {
        this.module = module;
    }

    @Override
    public HeartRateSource get() {
        return create(module);
    }

    public static HeartRateSource create(SourceAnalyticsEvent module) {
        HeartRateSource source = module.getSource();
        // A null source shows up as NullPointerException here, not inside the class that receives
        // it.
        Preconditions.checkNotNullFromProvides(source);
        return source;
    }
}
