/*
 * Constructs a SoundRequestAction from a SleepStatsRepository, either pulled from the held
 * provider in get() or passed straight to the static provideMapper.
 */
package com.cyrirel.sleep.core.feature.sounds;

import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class MapperFactory implements javax.inject.Provider {
    private final javax.inject.Provider<SleepStatsRepository> sourceProvider;

    public MapperFactory(javax.inject.Provider<SleepStatsRepository> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public SoundRequestAction get() {
        // The constructor only stores the provider, so the provider is not touched until the first
        // get(), and then again on every later call.
        return MapperFactory.provideMapper(sourceProvider.get());
    }

    public static MapperFactory create(javax.inject.Provider<SleepStatsRepository> sourceProvider) {
        return new MapperFactory(sourceProvider);
    }

    public static SoundRequestAction provideMapper(SleepStatsRepository source) {
        return new SoundRequestAction(source);
    }
}
