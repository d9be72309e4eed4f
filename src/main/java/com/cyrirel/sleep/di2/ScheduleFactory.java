package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.data.repository.SleepRecordRepository;
import com.cyrirel.sleep.data.schedule.SleepRecordRepositoryImpl;

public final class ScheduleFactory implements f.a.a {
    private final DataModule dataModule;

    private final f.a.a<SleepRecordRepositoryImpl> sleepRepository;

    public ScheduleFactory(DataModule dataModule, f.a.a<SleepRecordRepositoryImpl> sleepRepository) {
        this.dataModule = dataModule;
        this.sleepRepository = sleepRepository;
    }

    @Override
    public SleepRecordRepository get() {
        return ScheduleFactory.provideSchedule(dataModule, sleepRepository.get());
    }

    public static ScheduleFactory create(DataModule dataModule, f.a.a<SleepRecordRepositoryImpl> sleepRepository) {
        return new ScheduleFactory(dataModule, sleepRepository);
    }

    public static SleepRecordRepository provideSchedule(DataModule instance, SleepRecordRepositoryImpl sleepRepository) {
        // The binding hands back its argument, so the argument itself is checked and returned
        instance.bindSleepRepository(sleepRepository);
        c.a.b_2.c(sleepRepository);
        return (SleepRecordRepository) sleepRepository;
    }
}
