package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.data.repository.HeartRateRepository;
import com.cyrirel.sleep.repository.DatabaseSleepRepository;

public final class ThresholdFactory implements f.a.a {
    private final DataModule dataModule;

    private final f.a.a<DatabaseSleepRepository> databaseSleepRepository;

    public ThresholdFactory(DataModule dataModule, f.a.a<DatabaseSleepRepository> databaseSleepRepository) {
        this.dataModule = dataModule;
        this.databaseSleepRepository = databaseSleepRepository;
    }

    @Override
    public HeartRateRepository get() {
        return ThresholdFactory.provideThreshold(dataModule, databaseSleepRepository.get());
    }

    public static ThresholdFactory create(DataModule dataModule, f.a.a<DatabaseSleepRepository> databaseSleepRepository) {
        return new ThresholdFactory(dataModule, databaseSleepRepository);
    }

    public static HeartRateRepository provideThreshold(DataModule instance, DatabaseSleepRepository databaseSleepRepository) {
        // The binding hands back its argument, so the argument itself is checked and returned
        instance.bindHeartRateRepository(databaseSleepRepository);
        c.a.b_2.c(databaseSleepRepository);
        return (HeartRateRepository) databaseSleepRepository;
    }
}
