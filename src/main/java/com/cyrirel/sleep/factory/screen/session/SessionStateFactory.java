package com.cyrirel.sleep.factory.screen.session;

import com.cyrirel.sleep.data.repository.SleepRecordRepository;
import com.cyrirel.sleep.data.repository.SleepRepository;

public final class SessionStateFactory implements f.a.a<ClearBoostUseCase> {
    private final f.a.a<SleepRecordRepository> stateProvider;
    private final f.a.a<SleepRepository> configProvider;

    public SessionStateFactory(f.a.a<SleepRecordRepository> state, f.a.a<SleepRepository> config) {
        this.stateProvider = state;
        this.configProvider = config;
    }

    public static SessionStateFactory create(f.a.a<SleepRecordRepository> stateProvider, f.a.a<SleepRepository> configProvider) {
        return new SessionStateFactory(stateProvider, configProvider);
    }

    public static ClearBoostUseCase newInstance(SleepRecordRepository sleepRecordRepository, SleepRepository sleepRepository) {
        return new ClearBoostUseCase(sleepRecordRepository, sleepRepository);
    }

    @Override // f.a.a
    public ClearBoostUseCase get() {
        return newInstance(this.stateProvider.get(), this.configProvider.get());
    }
}
