/*
 * Supplies a CachedAdManager from SecondaryFallbackAdModule.createFallbackAdLoader, given a
 * Context and a SleepDataStore. It has the same shape as AdLoaderProvider but is bound to a
 * different module type, so the two can yield different managers for the same inputs. Inputs are
 * resolved lazily on each get(), and nothing built is kept.
 */
package com.cyrirel.sleep.di.ads;

import android.content.Context;

import javax.inject.Provider;

import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager;
import com.cyrirel.sleep.data.repository.SleepDataStore;

public final class BannerAdLoaderFactory implements Provider<CachedAdManager> {
    private final SecondaryFallbackAdModule secondaryFallbackAdModule;

    private final Provider<Context> contextProvider;

    private final Provider<SleepDataStore> dataStoreProvider;

    public BannerAdLoaderFactory(SecondaryFallbackAdModule secondaryFallbackAdModule,
        Provider<Context> contextProvider,
        Provider<SleepDataStore> dataStoreProvider) {
        this.secondaryFallbackAdModule = secondaryFallbackAdModule;
        this.contextProvider = contextProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public CachedAdManager get() {
        // The Context Provider is queried before the SleepDataStore Provider on every call.
        return proxyCreateCachedAdManager(secondaryFallbackAdModule, contextProvider.get(), dataStoreProvider.get());
    }

    public static CachedAdManager proxyCreateCachedAdManager(
        SecondaryFallbackAdModule instance, Context context, SleepDataStore dataStore) {
        // A null from the module is rejected with a NullPointerException rather than returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createFallbackAdLoader(context, dataStore));
    }

    public static BannerAdLoaderFactory create(
        SecondaryFallbackAdModule secondaryFallbackAdModule, Provider<Context> contextProvider,
        Provider<SleepDataStore> dataStoreProvider) {
        return new BannerAdLoaderFactory(secondaryFallbackAdModule, contextProvider, dataStoreProvider);
    }
}
