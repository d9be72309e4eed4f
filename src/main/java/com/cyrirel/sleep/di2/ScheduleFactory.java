/*
 * Exposes a SleepRecordRepositoryImpl as the SleepRecordRepository interface. get() pulls the
 * implementation from its provider, and provideSchedule returns that same object after a null
 * check, so no new instance is created here.
 */
package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.data.repository.SleepRecordRepository;
import com.cyrirel.sleep.data.schedule.SleepRecordRepositoryImpl;

public final class ScheduleFactory implements javax.inject.Provider {
    private final DataModule dataModule;

    private final javax.inject.Provider<SleepRecordRepositoryImpl> sleepRepository;

    public ScheduleFactory(DataModule dataModule, javax.inject.Provider<SleepRecordRepositoryImpl> sleepRepository) {
        this.dataModule = dataModule;
        this.sleepRepository = sleepRepository;
    }

    @Override
    public SleepRecordRepository get() {
        return ScheduleFactory.provideSchedule(dataModule, sleepRepository.get());
    }

    public static ScheduleFactory create(DataModule dataModule, javax.inject.Provider<SleepRecordRepositoryImpl> sleepRepository) {
        return new ScheduleFactory(dataModule, sleepRepository);
    }

    public static SleepRecordRepository provideSchedule(DataModule instance, SleepRecordRepositoryImpl sleepRepository) {
        // The binding hands back its argument, so the argument itself is checked and returned
        instance.bindSleepRepository(sleepRepository);
        // A null implementation from the provider fails here with a NullPointerException.
        dagger.internal.Preconditions.checkNotNullFromProvides(sleepRepository);
        // The cast changes only the static type; the caller gets the very object the provider
        // supplied.
        return (SleepRecordRepository) sleepRepository;
    }
}
