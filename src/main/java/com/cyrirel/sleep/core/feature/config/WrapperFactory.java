package com.cyrirel.sleep.core.feature.config;

import com.cyrirel.sleep.data.repository.SleepDataStore;

public final class WrapperFactory implements f.a.a {
    private final f.a.a<SleepDataStore> sourceProvider;

    public WrapperFactory(f.a.a<SleepDataStore> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public FetchAndSendConfig get() {
        return WrapperFactory.provideWrapper(sourceProvider.get());
    }

    public static WrapperFactory create(f.a.a<SleepDataStore> sourceProvider) {
        return new WrapperFactory(sourceProvider);
    }

    public static FetchAndSendConfig provideWrapper(SleepDataStore source) {
        return new FetchAndSendConfig(source);
    }
}
