package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.core.repository.SleepRepository;
import com.cyrirel.sleep.alarm2.AlarmRemoteSource;
import com.cyrirel.sleep.alarm2.SystemAlarmStore;
import com.cyrirel.sleep.database.AppDatabase;

public final class AnalysisFactory implements f.a.a {
    private final AppModule appModule;

    private final f.a.a<SystemAlarmStore> alarmStore;

    private final f.a.a<TimeProvider> timeProvider;

    private final f.a.a<AlarmRemoteSource> remoteSource;

    private final f.a.a<SettingsStore> settingsStore;

    private final f.a.a<AppDatabase> database;

    public AnalysisFactory(AppModule appModule, f.a.a<SystemAlarmStore> alarmStore, f.a.a<TimeProvider> timeProvider, f.a.a<AlarmRemoteSource> remoteSource, f.a.a<SettingsStore> settingsStore, f.a.a<AppDatabase> database) {
        this.appModule = appModule;
        this.alarmStore = alarmStore;
        this.timeProvider = timeProvider;
        this.remoteSource = remoteSource;
        this.settingsStore = settingsStore;
        this.database = database;
    }

    @Override
    public SleepRepository get() {
        return AnalysisFactory.provideAnalysis(appModule, alarmStore.get(), timeProvider.get(), remoteSource.get(), settingsStore.get(), database.get());
    }

    public static AnalysisFactory create(AppModule appModule, f.a.a<SystemAlarmStore> alarmStore, f.a.a<TimeProvider> timeProvider, f.a.a<AlarmRemoteSource> remoteSource, f.a.a<SettingsStore> settingsStore, f.a.a<AppDatabase> database) {
        return new AnalysisFactory(appModule, alarmStore, timeProvider, remoteSource, settingsStore, database);
    }

    public static SleepRepository provideAnalysis(AppModule instance, SystemAlarmStore alarmStore, TimeProvider timeProvider, AlarmRemoteSource remoteSource, SettingsStore settingsStore, AppDatabase database) {
        SleepRepository result = instance.provideSleepRepository(alarmStore, timeProvider, remoteSource, settingsStore, database);
        c.a.b_2.c(result);
        return result;
    }
}
