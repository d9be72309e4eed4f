package com.cyrirel.sleep.factory.screen.report;

import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class ReportSummaryFactory implements f.a.a<UserDataProvider> {
    private final f.a.a<SleepProfileRepository> sessionProvider;
    private final f.a.a<SleepStatsRepository> keyProvider;
    private final f.a.a<SleepSettingsStore> stateProvider;

    public ReportSummaryFactory(f.a.a<SleepProfileRepository> session, f.a.a<SleepStatsRepository> key, f.a.a<SleepSettingsStore> state) {
        this.sessionProvider = session;
        this.keyProvider = key;
        this.stateProvider = state;
    }

    public static ReportSummaryFactory create(f.a.a<SleepProfileRepository> sessionProvider, f.a.a<SleepStatsRepository> keyProvider, f.a.a<SleepSettingsStore> stateProvider) {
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
