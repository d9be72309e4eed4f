package com.cyrirel.sleep.core.feature.sounds;

import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;

public final class ModelFactory implements f.a.a {
    private final f.a.a<SleepProfileRepository> headerProvider;

    private final f.a.a<SleepStatsRepository> dataProvider;

    public ModelFactory(f.a.a<SleepProfileRepository> headerProvider, f.a.a<SleepStatsRepository> dataProvider) {
        this.headerProvider = headerProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public SoundsAuthorizeAction get() {
        return ModelFactory.provideModel(headerProvider.get(), dataProvider.get());
    }

    public static ModelFactory create(f.a.a<SleepProfileRepository> headerProvider, f.a.a<SleepStatsRepository> dataProvider) {
        return new ModelFactory(headerProvider, dataProvider);
    }

    public static SoundsAuthorizeAction provideModel(SleepProfileRepository header, SleepStatsRepository data) {
        return new SoundsAuthorizeAction(header, data);
    }
}
