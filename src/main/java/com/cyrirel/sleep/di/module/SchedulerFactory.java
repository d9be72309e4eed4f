package com.cyrirel.sleep.di.module;

import l.c.a.a;

public final class SchedulerFactory implements f.a.a {
    private final AppModule appComponent;

    public SchedulerFactory(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static SchedulerFactory create(AppModule appComponent) {
        return new SchedulerFactory(appComponent);
    }

    public static a provideScheduler(AppModule instance) {
        a clock = instance.provideSystemClock();
        c.a.b_2.c(clock);
        return clock;
    }

    @Override
    public a get() {
        return provideScheduler(appComponent);
    }
}
