/*
 * Produces RefreshSoundUseCase instances for injection. Three providers, for stats, profile and
 * settings storage, are held from construction. Each get() draws one value from each and then
 * builds a new use case through newInstance. create and the public constructor are interchangeable
 * ways to set up the factory.
 */
package com.cyrirel.sleep.factory.screen.report;

import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class ReportDetailFactory implements javax.inject.Provider<RefreshSoundUseCase> {
    private final javax.inject.Provider<SleepStatsRepository> keyProvider;
    private final javax.inject.Provider<SleepProfileRepository> sessionProvider;
    private final javax.inject.Provider<SleepSettingsStore> stateProvider;

    public ReportDetailFactory(javax.inject.Provider<SleepStatsRepository> key, javax.inject.Provider<SleepProfileRepository> session, javax.inject.Provider<SleepSettingsStore> state) {
        this.keyProvider = key;
        this.sessionProvider = session;
        this.stateProvider = state;
    }

    public static ReportDetailFactory create(javax.inject.Provider<SleepStatsRepository> keyProvider, javax.inject.Provider<SleepProfileRepository> sessionProvider, javax.inject.Provider<SleepSettingsStore> stateProvider) {
        return new ReportDetailFactory(keyProvider, sessionProvider, stateProvider);
    }

    public static RefreshSoundUseCase newInstance(SleepStatsRepository sleepStatsRepository, SleepProfileRepository sleepProfileRepository, SleepSettingsStore sleepSettingsStore) {
        return new RefreshSoundUseCase(sleepStatsRepository, sleepProfileRepository, sleepSettingsStore);
    }

    @Override // f.a.a
    public RefreshSoundUseCase get() {
        // The order matches the use case constructor: stats repository, profile repository,
        // settings store. Every call yields a distinct object.
        return newInstance(this.keyProvider.get(), this.sessionProvider.get(), this.stateProvider.get());
    }
}
