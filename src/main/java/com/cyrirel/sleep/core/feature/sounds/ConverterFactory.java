/*
 * Builds a SoundsListAction over a SleepStatsRepository. get() asks the held provider for the
 * repository each time and passes it to provideConverter, which constructs the action.
 */
package com.cyrirel.sleep.core.feature.sounds;

import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class ConverterFactory implements javax.inject.Provider {
    private final javax.inject.Provider<SleepStatsRepository> sourceProvider;

    public ConverterFactory(javax.inject.Provider<SleepStatsRepository> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public SoundsListAction get() {
        // No instance is kept here, so every call yields a new SoundsListAction even when the
        // provider returns the same repository.
        return ConverterFactory.provideConverter(sourceProvider.get());
    }

    public static ConverterFactory create(javax.inject.Provider<SleepStatsRepository> sourceProvider) {
        return new ConverterFactory(sourceProvider);
    }

    public static SoundsListAction provideConverter(SleepStatsRepository source) {
        return new SoundsListAction(source);
    }
}
