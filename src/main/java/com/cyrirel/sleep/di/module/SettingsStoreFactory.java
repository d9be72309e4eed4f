package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.timer.engine.SessionPlanner;

public final class SettingsStoreFactory implements f.a.a {
    private final AppModule appComponent;

    public SettingsStoreFactory(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static SettingsStoreFactory create(AppModule appComponent) {
        return new SettingsStoreFactory(appComponent);
    }

    public static SessionPlanner provideSettingsStore(AppModule instance) {
        SessionPlanner planner = instance.provideBoosterService();
        c.a.b_2.c(planner);
        return planner;
    }

    @Override
    public SessionPlanner get() {
        return provideSettingsStore(appComponent);
    }
}
