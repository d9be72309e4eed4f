/*
 * Supplies a CachedAdManager from FallbackAdModule.createFallbackAdLoader, which needs only a
 * Context and a SleepDataStore and no Analytics. Both inputs are resolved from their Providers on
 * every get(), context first. The module is then called afresh, because no result is stored here.
 */
package com.cyrirel.sleep.di.ads;

import android.content.Context;

import javax.inject.Provider;

import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager;
import com.cyrirel.sleep.data.repository.SleepDataStore;

public final class AdLoaderProvider implements Provider<CachedAdManager> {
    private final FallbackAdModule fallbackAdModule;

    private final Provider<Context> contextProvider;

    private final Provider<SleepDataStore> dataStoreProvider;

    public AdLoaderProvider(FallbackAdModule fallbackAdModule,
        Provider<Context> contextProvider,
        Provider<SleepDataStore> dataStoreProvider) {
        this.fallbackAdModule = fallbackAdModule;
        this.contextProvider = contextProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public CachedAdManager get() {
        // Each call builds anew, so two injections through this provider get whatever two separate
        // module calls return.
        return proxyCreateCachedAdManager(fallbackAdModule, contextProvider.get(), dataStoreProvider.get());
    }

    public static CachedAdManager proxyCreateCachedAdManager(FallbackAdModule instance,
        Context context, SleepDataStore dataStore) {
        // Throws NullPointerException when createFallbackAdLoader returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createFallbackAdLoader(context, dataStore));
    }

    public static AdLoaderProvider create(FallbackAdModule fallbackAdModule,
        Provider<Context> contextProvider,
        Provider<SleepDataStore> dataStoreProvider) {
        return new AdLoaderProvider(fallbackAdModule, contextProvider, dataStoreProvider);
    }
}
