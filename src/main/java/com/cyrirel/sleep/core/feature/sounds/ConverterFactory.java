package com.cyrirel.sleep.core.feature.sounds;

import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class ConverterFactory implements f.a.a {
    private final f.a.a<SleepStatsRepository> sourceProvider;

    public ConverterFactory(f.a.a<SleepStatsRepository> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public SoundsListAction get() {
        return ConverterFactory.provideConverter(sourceProvider.get());
    }

    public static ConverterFactory create(f.a.a<SleepStatsRepository> sourceProvider) {
        return new ConverterFactory(sourceProvider);
    }

    public static SoundsListAction provideConverter(SleepStatsRepository source) {
        return new SoundsListAction(source);
    }
}
