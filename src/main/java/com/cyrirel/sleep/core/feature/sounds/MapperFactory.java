package com.cyrirel.sleep.core.feature.sounds;

import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class MapperFactory implements f.a.a {
    private final f.a.a<SleepStatsRepository> sourceProvider;

    public MapperFactory(f.a.a<SleepStatsRepository> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public SoundRequestAction get() {
        return MapperFactory.provideMapper(sourceProvider.get());
    }

    public static MapperFactory create(f.a.a<SleepStatsRepository> sourceProvider) {
        return new MapperFactory(sourceProvider);
    }

    public static SoundRequestAction provideMapper(SleepStatsRepository source) {
        return new SoundRequestAction(source);
    }
}
