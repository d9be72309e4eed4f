/*
 * Supplies an InterstitialAdManager from SecondaryBannerAdModule.createBannerLoader, given a
 * Context, an Analytics and a SleepDataStore. It mirrors AdBindingFactory but draws on a different
 * module type. The module is held directly and the inputs as Providers, and every get() resolves
 * all three and calls createBannerLoader again. No instance is cached in this class.
 */
package com.cyrirel.sleep.di.ads;

import android.content.Context;

import javax.inject.Provider;

import com.cyrirel.sleep.ads.interstitial.provider.InterstitialAdManager;
import com.cyrirel.sleep.analytics.Analytics;
import com.cyrirel.sleep.data.repository.SleepDataStore;

public final class ContentAdBindingFactory implements Provider<InterstitialAdManager> {
    private final SecondaryBannerAdModule secondaryBannerAdModule;

    private final Provider<Context> contextProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<SleepDataStore> dataStoreProvider;

    public ContentAdBindingFactory(SecondaryBannerAdModule secondaryBannerAdModule,
        Provider<Context> contextProvider,
        Provider<Analytics> analyticsProvider,
        Provider<SleepDataStore> dataStoreProvider) {
        this.secondaryBannerAdModule = secondaryBannerAdModule;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public InterstitialAdManager get() {
        // Arguments resolve left to right: context, then analytics, then data store.
        return proxyCreateInterstitialAdManager(secondaryBannerAdModule, contextProvider.get(), analyticsProvider.get(), dataStoreProvider.get());
    }

    public static InterstitialAdManager proxyCreateInterstitialAdManager(
        SecondaryBannerAdModule instance, Context context, Analytics analytics,
        SleepDataStore dataStore) {
        // Static entry point for callers that already hold the instances; a null result from
        // createBannerLoader raises a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createBannerLoader(context, analytics, dataStore));
    }

    public static ContentAdBindingFactory create(SecondaryBannerAdModule secondaryBannerAdModule,
        Provider<Context> contextProvider,
        Provider<Analytics> analyticsProvider,
        Provider<SleepDataStore> dataStoreProvider) {
        return new ContentAdBindingFactory(secondaryBannerAdModule, contextProvider, analyticsProvider, dataStoreProvider);
    }
}
