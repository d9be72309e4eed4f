/*
 * Produces UserDataProvider objects for injection. Profile, stats and settings providers are kept
 * from construction. get() queries each once, in that order, and newInstance hands the three
 * results to the UserDataProvider constructor, yielding a new object per call. The static create
 * method only wraps the constructor.
 */
package com.cyrirel.sleep.factory.screen.report;

import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class ReportSummaryFactory implements javax.inject.Provider<UserDataProvider> {
    private final javax.inject.Provider<SleepProfileRepository> sessionProvider;
    private final javax.inject.Provider<SleepStatsRepository> keyProvider;
    private final javax.inject.Provider<SleepSettingsStore> stateProvider;

    /**
     * Providers are kept as given with no null check, so a missing binding shows up only when
     * get() runs.
     */
    public ReportSummaryFactory(javax.inject.Provider<SleepProfileRepository> session, javax.inject.Provider<SleepStatsRepository> key, javax.inject.Provider<SleepSettingsStore> state) {
        this.sessionProvider = session;
        this.keyProvider = key;
        this.stateProvider = state;
    }

    public static ReportSummaryFactory create(javax.inject.Provider<SleepProfileRepository> sessionProvider, javax.inject.Provider<SleepStatsRepository> keyProvider, javax.inject.Provider<SleepSettingsStore> stateProvider) {
        return new ReportSummaryFactory(sessionProvider, keyProvider, stateProvider);
    }

    public static UserDataProvider newInstance(SleepProfileRepository sleepProfileRepository, SleepStatsRepository sleepStatsRepository, SleepSettingsStore sleepSettingsStore) {
        return new UserDataProvider(sleepProfileRepository, sleepStatsRepository, sleepSettingsStore);
    }

    @Override // f.a.a
    public UserDataProvider get() {
        return newInstance(this.sessionProvider.get(), this.keyProvider.get(), this.stateProvider.get());
    }
}
