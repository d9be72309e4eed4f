/*
 * Supplies a CachedAdManager built by RemoteConfigAdModule.createRemoteConfigAdLoader from a
 * Context, an Analytics and a SleepDataStore. The module is stored as is, while the three inputs
 * stay behind Providers until get() runs. Each get() resolves all three again and calls the module
 * again, since this class keeps no built instance. The static method does the same work for
 * callers that already hold the values.
 */
package com.cyrirel.sleep.di.ads;

import android.content.Context;

import javax.inject.Provider;

import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager;
import com.cyrirel.sleep.analytics.Analytics;
import com.cyrirel.sleep.data.repository.SleepDataStore;

public final class AdLoaderFactory implements Provider<CachedAdManager> {
    private final RemoteConfigAdModule remoteConfigAdModule;

    private final Provider<Context> contextProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<SleepDataStore> dataStoreProvider;

    public AdLoaderFactory(RemoteConfigAdModule remoteConfigAdModule,
        Provider<Context> contextProvider,
        Provider<Analytics> analyticsProvider,
        Provider<SleepDataStore> dataStoreProvider) {
        this.remoteConfigAdModule = remoteConfigAdModule;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public CachedAdManager get() {
        // The Providers are called in argument order (context, analytics, data store), so one
        // get() triggers exactly one lookup of each.
        return proxyCreateCachedAdManager(remoteConfigAdModule, contextProvider.get(), analyticsProvider.get(), dataStoreProvider.get());
    }

    public static CachedAdManager proxyCreateCachedAdManager(RemoteConfigAdModule instance,
        Context context, Analytics analytics, SleepDataStore dataStore) {
        // A null returned by the module method is turned into a NullPointerException here, so
        // callers of get() never receive null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createRemoteConfigAdLoader(context, analytics, dataStore));
    }

    public static AdLoaderFactory create(RemoteConfigAdModule remoteConfigAdModule,
        Provider<Context> contextProvider,
        Provider<Analytics> analyticsProvider,
        Provider<SleepDataStore> dataStoreProvider) {
        return new AdLoaderFactory(remoteConfigAdModule, contextProvider, analyticsProvider, dataStoreProvider);
    }
}
