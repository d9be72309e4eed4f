/*
 * Supplies ClearBoostUseCase objects built from a sleep record repository and a sleep repository.
 * Both providers are stored at construction. get() asks the record provider first and the sleep
 * provider second, then forwards the two values through newInstance, returning a new use case each
 * time.
 */
package com.cyrirel.sleep.factory.screen.session;

import com.cyrirel.sleep.data.repository.SleepRecordRepository;
import com.cyrirel.sleep.data.repository.SleepRepository;

public final class SessionStateFactory implements javax.inject.Provider<ClearBoostUseCase> {
    private final javax.inject.Provider<SleepRecordRepository> stateProvider;
    private final javax.inject.Provider<SleepRepository> configProvider;

    public SessionStateFactory(javax.inject.Provider<SleepRecordRepository> state, javax.inject.Provider<SleepRepository> config) {
        this.stateProvider = state;
        this.configProvider = config;
    }

    public static SessionStateFactory create(javax.inject.Provider<SleepRecordRepository> stateProvider, javax.inject.Provider<SleepRepository> configProvider) {
        return new SessionStateFactory(stateProvider, configProvider);
    }

    /**
     * The record repository must come before the sleep repository to match the ClearBoostUseCase
     * constructor.
     */
    public static ClearBoostUseCase newInstance(SleepRecordRepository sleepRecordRepository, SleepRepository sleepRepository) {
        return new ClearBoostUseCase(sleepRecordRepository, sleepRepository);
    }

    @Override // f.a.a
    public ClearBoostUseCase get() {
        return newInstance(this.stateProvider.get(), this.configProvider.get());
    }
}
