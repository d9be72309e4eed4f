/*
 * Supplies the value that AppModule.provideSystemClock returns, through get() or the static
 * provideScheduler, and throws if that value is null.
 */
package com.cyrirel.sleep.di.module;

import org.threeten.bp.Clock;

public final class SchedulerFactory implements javax.inject.Provider {
    private final AppModule appComponent;

    public SchedulerFactory(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static SchedulerFactory create(AppModule appComponent) {
        return new SchedulerFactory(appComponent);
    }

    public static a provideScheduler(AppModule instance) {
        a clock = instance.provideSystemClock();
        // Throws NullPointerException when the module returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(clock);
        return clock;
    }

    @Override
    public a get() {
        // Calls the module again on each call and caches nothing.
        return provideScheduler(appComponent);
    }
}
