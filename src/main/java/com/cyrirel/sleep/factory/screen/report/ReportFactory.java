/*
 * Assembles HomeDataProvider from seven providers, the widest dependency set among these
 * factories: three sleep repositories, a general SettingsStore, a SessionPlanner, a
 * BillingRepository and a SleepSettingsStore. The providers are captured at construction, through
 * the constructor or create, and are read only inside get(). get() asks each provider once and
 * forwards the results through newInstance to the HomeDataProvider constructor. Each get() returns
 * a newly constructed object.
 */
package com.cyrirel.sleep.factory.screen.report;

import com.cyrirel.sleep.data.repository.BillingRepository;
import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepRepository;
import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;
import com.cyrirel.sleep.timer.engine.SessionPlanner;
import com.cyrirel.sleep.util.common.settings.SettingsStore;

public final class ReportFactory implements javax.inject.Provider<HomeDataProvider> {
    private final javax.inject.Provider<SleepRepository> configProvider;
    private final javax.inject.Provider<SleepStatsRepository> keyProvider;
    private final javax.inject.Provider<SleepProfileRepository> sessionProvider;
    /**
     * Two settings dependencies sit side by side: this one supplies the util SettingsStore, while
     * timerProvider supplies the repository-layer SleepSettingsStore. Swapping them would not
     * compile, since the types differ.
     */
    private final javax.inject.Provider<SettingsStore> contextProvider;
    private final javax.inject.Provider<SessionPlanner> modeProvider;
    private final javax.inject.Provider<BillingRepository> stateProvider;
    private final javax.inject.Provider<SleepSettingsStore> timerProvider;

    public ReportFactory(javax.inject.Provider<SleepRepository> config, javax.inject.Provider<SleepStatsRepository> key, javax.inject.Provider<SleepProfileRepository> session, javax.inject.Provider<SettingsStore> context, javax.inject.Provider<SessionPlanner> mode, javax.inject.Provider<BillingRepository> state, javax.inject.Provider<SleepSettingsStore> timer) {
        this.configProvider = config;
        this.keyProvider = key;
        this.sessionProvider = session;
        this.contextProvider = context;
        this.modeProvider = mode;
        this.stateProvider = state;
        this.timerProvider = timer;
    }

    public static ReportFactory create(javax.inject.Provider<SleepRepository> configProvider, javax.inject.Provider<SleepStatsRepository> keyProvider, javax.inject.Provider<SleepProfileRepository> sessionProvider, javax.inject.Provider<SettingsStore> contextProvider, javax.inject.Provider<SessionPlanner> modeProvider, javax.inject.Provider<BillingRepository> stateProvider, javax.inject.Provider<SleepSettingsStore> timerProvider) {
        return new ReportFactory(configProvider, keyProvider, sessionProvider, contextProvider, modeProvider, stateProvider, timerProvider);
    }

    /**
     * The parameter order here is the one the HomeDataProvider constructor expects; callers with
     * ready dependencies can use this directly and skip the providers.
     */
    public static HomeDataProvider newInstance(SleepRepository sleepRepository, SleepStatsRepository sleepStatsRepository, SleepProfileRepository sleepProfileRepository, SettingsStore settingsStore, SessionPlanner sessionPlanner, BillingRepository billingRepository, SleepSettingsStore sleepSettingsStore) {
        return new HomeDataProvider(sleepRepository, sleepStatsRepository, sleepProfileRepository, settingsStore, sessionPlanner, billingRepository, sleepSettingsStore);
    }

    @Override // f.a.a
    public HomeDataProvider get() {
        // Seven provider lookups happen per call, left to right in field order.
        return newInstance(this.configProvider.get(), this.keyProvider.get(), this.sessionProvider.get(), this.contextProvider.get(), this.modeProvider.get(), this.stateProvider.get(), this.timerProvider.get());
    }
}
