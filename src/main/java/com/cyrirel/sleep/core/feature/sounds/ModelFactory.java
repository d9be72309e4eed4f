/*
 * Constructs a SoundsAuthorizeAction from a SleepProfileRepository and a SleepStatsRepository.
 * get() reads both providers and forwards the values to provideModel.
 */
package com.cyrirel.sleep.core.feature.sounds;

import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class ModelFactory implements javax.inject.Provider {
    private final javax.inject.Provider<SleepProfileRepository> headerProvider;

    private final javax.inject.Provider<SleepStatsRepository> dataProvider;

    public ModelFactory(javax.inject.Provider<SleepProfileRepository> headerProvider, javax.inject.Provider<SleepStatsRepository> dataProvider) {
        this.headerProvider = headerProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public SoundsAuthorizeAction get() {
        // Both providers are queried on every call, profile first, and a new action is built each
        // time; the profile repository must come before the stats repository because provideModel
        // and the action's constructor take them in that order.
        return ModelFactory.provideModel(headerProvider.get(), dataProvider.get());
    }

    public static ModelFactory create(javax.inject.Provider<SleepProfileRepository> headerProvider, javax.inject.Provider<SleepStatsRepository> dataProvider) {
        return new ModelFactory(headerProvider, dataProvider);
    }

    public static SoundsAuthorizeAction provideModel(SleepProfileRepository header, SleepStatsRepository data) {
        return new SoundsAuthorizeAction(header, data);
    }
}
