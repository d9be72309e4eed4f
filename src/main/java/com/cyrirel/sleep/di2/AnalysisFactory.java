/*
 * Assembles a SleepRepository by passing an alarm store, a time provider, a remote alarm source, a
 * settings store and the database to AppModule.provideSleepRepository. get() resolves all five
 * providers on each call and forwards them through the static provideAnalysis, which rejects a
 * null result before returning it.
 */
package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.core.repository.SleepRepository;
import com.cyrirel.sleep.alarm2.AlarmRemoteSource;
import com.cyrirel.sleep.alarm2.SystemAlarmStore;
import com.cyrirel.sleep.database.AppDatabase;

public final class AnalysisFactory implements javax.inject.Provider {
    /**
     * Module instance whose method builds the repository; it is held directly rather than through
     * a provider and is shared by every call.
     */
    private final AppModule appModule;

    private final javax.inject.Provider<SystemAlarmStore> alarmStore;

    private final javax.inject.Provider<TimeProvider> timeProvider;

    private final javax.inject.Provider<AlarmRemoteSource> remoteSource;

    private final javax.inject.Provider<SettingsStore> settingsStore;

    private final javax.inject.Provider<AppDatabase> database;

    public AnalysisFactory(AppModule appModule, javax.inject.Provider<SystemAlarmStore> alarmStore, javax.inject.Provider<TimeProvider> timeProvider, javax.inject.Provider<AlarmRemoteSource> remoteSource, javax.inject.Provider<SettingsStore> settingsStore, javax.inject.Provider<AppDatabase> database) {
        this.appModule = appModule;
        this.alarmStore = alarmStore;
        this.timeProvider = timeProvider;
        this.remoteSource = remoteSource;
        this.settingsStore = settingsStore;
        this.database = database;
    }

    @Override
    public SleepRepository get() {
        // Java evaluates the arguments left to right, so the providers are resolved in the same
        // order the module method takes its parameters, and any side effects of creating those
        // dependencies happen in that order.
        return AnalysisFactory.provideAnalysis(appModule, alarmStore.get(), timeProvider.get(), remoteSource.get(), settingsStore.get(), database.get());
    }

    public static AnalysisFactory create(AppModule appModule, javax.inject.Provider<SystemAlarmStore> alarmStore, javax.inject.Provider<TimeProvider> timeProvider, javax.inject.Provider<AlarmRemoteSource> remoteSource, javax.inject.Provider<SettingsStore> settingsStore, javax.inject.Provider<AppDatabase> database) {
        return new AnalysisFactory(appModule, alarmStore, timeProvider, remoteSource, settingsStore, database);
    }

    public static SleepRepository provideAnalysis(AppModule instance, SystemAlarmStore alarmStore, TimeProvider timeProvider, AlarmRemoteSource remoteSource, SettingsStore settingsStore, AppDatabase database) {
        SleepRepository result = instance.provideSleepRepository(alarmStore, timeProvider, remoteSource, settingsStore, database);
        // A null from the module method raises a NullPointerException here, rather than surfacing
        // later where the repository is used.
        dagger.internal.Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
