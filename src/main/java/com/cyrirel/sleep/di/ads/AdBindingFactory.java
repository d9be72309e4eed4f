/*
 * Supplies an InterstitialAdManager by handing a Context, an Analytics and a SleepDataStore to
 * BannerAdModule.createBannerLoader. The module is held directly, but the three inputs are held as
 * Providers and resolved only inside get(), so nothing is looked up when the factory is
 * constructed. Each get() asks every Provider again and calls the module again, and no result is
 * kept here. Any sharing of one manager must therefore come from the module or from the caller.
 */
package com.cyrirel.sleep.di.ads;

import android.content.Context;

import javax.inject.Provider;

import com.cyrirel.sleep.ads.interstitial.provider.InterstitialAdManager;
import com.cyrirel.sleep.analytics.Analytics;
import com.cyrirel.sleep.data.repository.SleepDataStore;

public final class AdBindingFactory implements Provider<InterstitialAdManager> {
    private final BannerAdModule configProvider;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the Analytics value passed as the second argument to createBannerLoader.
     */
    private final Provider<Analytics> bindingConfigProvider;

    /**
     * Supplies the SleepDataStore passed as the last argument.
     */
    private final Provider<SleepDataStore> bindingConfigProvider2;

    public AdBindingFactory(BannerAdModule configProvider,
        Provider<Context> contextProvider,
        Provider<Analytics> bindingConfigProvider,
        Provider<SleepDataStore> bindingConfigProvider2) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.bindingConfigProvider = bindingConfigProvider;
        this.bindingConfigProvider2 = bindingConfigProvider2;
    }

    @Override
    public InterstitialAdManager get() {
        // Java evaluates the arguments left to right, so the Context is resolved first, then the
        // Analytics, then the store, and that order matters only if those Providers have side
        // effects.
        return proxyCreateInterstitialAdManager(configProvider, contextProvider.get(), bindingConfigProvider.get(), bindingConfigProvider2.get());
    }

    public static InterstitialAdManager proxyCreateInterstitialAdManager(BannerAdModule instance,
        Context context, Analytics bindingConfig, SleepDataStore bindingConfig2) {
        // Static so that a caller already holding the four instances can build the manager without
        // a factory. A null from createBannerLoader becomes a NullPointerException here instead of
        // reaching the class being injected.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createBannerLoader(context, bindingConfig, bindingConfig2));
    }

    public static AdBindingFactory create(BannerAdModule configProvider,
        Provider<Context> contextProvider,
        Provider<Analytics> bindingConfigProvider,
        Provider<SleepDataStore> bindingConfigProvider2) {
        return new AdBindingFactory(configProvider, contextProvider, bindingConfigProvider, bindingConfigProvider2);
    }
}
