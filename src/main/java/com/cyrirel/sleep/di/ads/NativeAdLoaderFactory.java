/*
 * Supplies a NativeAdLoader from SecondaryNativeAdModule.createNativeAdLoader, given a Context, an
 * Analytics and a SleepDataStore. The three inputs are fetched from their Providers only when
 * get() runs, in that order, and then handed to the module. Nothing is stored between calls, so
 * each get() yields whatever a new createNativeAdLoader call returns.
 */
package com.cyrirel.sleep.di.ads;

import android.content.Context;

import javax.inject.Provider;

import com.cyrirel.sleep.analytics.Analytics;
import com.cyrirel.sleep.data.repository.SleepDataStore;
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.NativeAdLoader;

public final class NativeAdLoaderFactory implements Provider<NativeAdLoader> {
    private final SecondaryNativeAdModule secondaryNativeAdModule;

    private final Provider<Context> contextProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<SleepDataStore> dataStoreProvider;

    public NativeAdLoaderFactory(SecondaryNativeAdModule secondaryNativeAdModule,
        Provider<Context> contextProvider,
        Provider<Analytics> analyticsProvider,
        Provider<SleepDataStore> dataStoreProvider) {
        this.secondaryNativeAdModule = secondaryNativeAdModule;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public NativeAdLoader get() {
        // Delegates to the static method so that the Provider-based path and the direct path share
        // one null check.
        return provideNativeAdLoader(secondaryNativeAdModule, contextProvider.get(), analyticsProvider.get(), dataStoreProvider.get());
    }

    public static NativeAdLoaderFactory create(SecondaryNativeAdModule secondaryNativeAdModule,
        Provider<Context> contextProvider,
        Provider<Analytics> analyticsProvider,
        Provider<SleepDataStore> dataStoreProvider) {
        return new NativeAdLoaderFactory(secondaryNativeAdModule, contextProvider, analyticsProvider, dataStoreProvider);
    }

    public static NativeAdLoader provideNativeAdLoader(SecondaryNativeAdModule instance,
        Context context, Analytics analytics, SleepDataStore dataStore) {
        // createNativeAdLoader must not return null, or this throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createNativeAdLoader(context, analytics, dataStore));
    }
}
