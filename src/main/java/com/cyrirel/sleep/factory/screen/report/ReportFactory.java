package com.cyrirel.sleep.factory.screen.report;

import com.cyrirel.sleep.data.repository.BillingRepository;
import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepRepository;
import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;
import com.cyrirel.sleep.timer.engine.SessionPlanner;
import com.cyrirel.sleep.util.common.settings.SettingsStore;

public final class ReportFactory implements f.a.a<HomeDataProvider> {
    private final f.a.a<SleepRepository> configProvider;
    private final f.a.a<SleepStatsRepository> keyProvider;
    private final f.a.a<SleepProfileRepository> sessionProvider;
    private final f.a.a<SettingsStore> contextProvider;
    private final f.a.a<SessionPlanner> modeProvider;
    private final f.a.a<BillingRepository> stateProvider;
    private final f.a.a<SleepSettingsStore> timerProvider;

    public ReportFactory(f.a.a<SleepRepository> config, f.a.a<SleepStatsRepository> key, f.a.a<SleepProfileRepository> session, f.a.a<SettingsStore> context, f.a.a<SessionPlanner> mode, f.a.a<BillingRepository> state, f.a.a<SleepSettingsStore> timer) {
        this.configProvider = config;
        this.keyProvider = key;
        this.sessionProvider = session;
        this.contextProvider = context;
        this.modeProvider = mode;
        this.stateProvider = state;
        this.timerProvider = timer;
    }

    public static ReportFactory create(f.a.a<SleepRepository> configProvider, f.a.a<SleepStatsRepository> keyProvider, f.a.a<SleepProfileRepository> sessionProvider, f.a.a<SettingsStore> contextProvider, f.a.a<SessionPlanner> modeProvider, f.a.a<BillingRepository> stateProvider, f.a.a<SleepSettingsStore> timerProvider) {
        return new ReportFactory(configProvider, keyProvider, sessionProvider, contextProvider, modeProvider, stateProvider, timerProvider);
    }

    public static HomeDataProvider newInstance(SleepRepository sleepRepository, SleepStatsRepository sleepStatsRepository, SleepProfileRepository sleepProfileRepository, SettingsStore settingsStore, SessionPlanner sessionPlanner, BillingRepository billingRepository, SleepSettingsStore sleepSettingsStore) {
        return new HomeDataProvider(sleepRepository, sleepStatsRepository, sleepProfileRepository, settingsStore, sessionPlanner, billingRepository, sleepSettingsStore);
    }

    @Override // f.a.a
    public HomeDataProvider get() {
        return newInstance(this.configProvider.get(), this.keyProvider.get(), this.sessionProvider.get(), this.contextProvider.get(), this.modeProvider.get(), this.stateProvider.get(), this.timerProvider.get());
    }
}
