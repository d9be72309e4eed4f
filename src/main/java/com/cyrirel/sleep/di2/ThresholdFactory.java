/*
 * Binds a DatabaseSleepRepository to the HeartRateRepository interface. get() fetches the
 * repository from its provider, and provideThreshold returns that same object after a null check,
 * so the result shares identity and state with the provider's instance.
 */
package com.cyrirel.sleep.di2;

import com.cyrirel.sleep.data.repository.HeartRateRepository;
import com.cyrirel.sleep.repository.DatabaseSleepRepository;

public final class ThresholdFactory implements javax.inject.Provider {
    private final DataModule dataModule;

    private final javax.inject.Provider<DatabaseSleepRepository> databaseSleepRepository;

    public ThresholdFactory(DataModule dataModule, javax.inject.Provider<DatabaseSleepRepository> databaseSleepRepository) {
        this.dataModule = dataModule;
        this.databaseSleepRepository = databaseSleepRepository;
    }

    @Override
    public HeartRateRepository get() {
        return ThresholdFactory.provideThreshold(dataModule, databaseSleepRepository.get());
    }

    public static ThresholdFactory create(DataModule dataModule, javax.inject.Provider<DatabaseSleepRepository> databaseSleepRepository) {
        return new ThresholdFactory(dataModule, databaseSleepRepository);
    }

    public static HeartRateRepository provideThreshold(DataModule instance, DatabaseSleepRepository databaseSleepRepository) {
        // The binding hands back its argument, so the argument itself is checked and returned
        instance.bindHeartRateRepository(databaseSleepRepository);
        // A null repository from the provider fails here with a NullPointerException, before the
        // cast is reached.
        dagger.internal.Preconditions.checkNotNullFromProvides(databaseSleepRepository);
        // Only the static type changes; callers that use HeartRateRepository act on the
        // DatabaseSleepRepository object itself.
        return (HeartRateRepository) databaseSleepRepository;
    }
}
