/*
 * Builds a FetchAndSendConfig around a SleepDataStore. get() pulls the store from the held
 * provider and hands it to provideWrapper, which callers that already hold a store can also call
 * directly.
 */
package com.cyrirel.sleep.core.feature.config;

import com.cyrirel.sleep.data.repository.SleepDataStore;

public final class WrapperFactory implements javax.inject.Provider {
    private final javax.inject.Provider<SleepDataStore> sourceProvider;

    public WrapperFactory(javax.inject.Provider<SleepDataStore> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public FetchAndSendConfig get() {
        // Nothing is cached, so each call constructs a new config.
        return WrapperFactory.provideWrapper(sourceProvider.get());
    }

    public static WrapperFactory create(javax.inject.Provider<SleepDataStore> sourceProvider) {
        return new WrapperFactory(sourceProvider);
    }

    public static FetchAndSendConfig provideWrapper(SleepDataStore source) {
        return new FetchAndSendConfig(source);
    }
}
