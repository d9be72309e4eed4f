/*
 * Supplies a SessionPlanner from AppModule.provideBoosterService, through get() or the static
 * provideSettingsStore, and throws if the module returns null.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.timer.engine.SessionPlanner;

public final class SettingsStoreFactory implements javax.inject.Provider {
    private final AppModule appComponent;

    public SettingsStoreFactory(AppModule appComponent) {
        this.appComponent = appComponent;
    }

    public static SettingsStoreFactory create(AppModule appComponent) {
        return new SettingsStoreFactory(appComponent);
    }

    public static SessionPlanner provideSettingsStore(AppModule instance) {
        SessionPlanner planner = instance.provideBoosterService();
        // Throws NullPointerException on a null planner, so callers never receive null.
        dagger.internal.Preconditions.checkNotNullFromProvides(planner);
        return planner;
    }

    @Override
    public SessionPlanner get() {
        // Calls the module again on each call; whether the planner is shared depends only on
        // provideBoosterService.
        return provideSettingsStore(appComponent);
    }
}
