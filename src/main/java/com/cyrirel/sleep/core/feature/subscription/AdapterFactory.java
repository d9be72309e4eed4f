/*
 * Creates a SubscriptionProductsAction backed by a SleepSettingsStore. get() fetches the store
 * from the held provider and delegates to provideAdapter, the static path for callers that already
 * have a store.
 */
package com.cyrirel.sleep.core.feature.subscription;

import com.cyrirel.sleep.data.repository.SleepSettingsStore;

public final class AdapterFactory implements javax.inject.Provider {
    private final javax.inject.Provider<SleepSettingsStore> sourceProvider;

    public AdapterFactory(javax.inject.Provider<SleepSettingsStore> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public SubscriptionProductsAction get() {
        // A new action is built on each call, because no instance is cached here.
        return AdapterFactory.provideAdapter(sourceProvider.get());
    }

    public static AdapterFactory create(javax.inject.Provider<SleepSettingsStore> sourceProvider) {
        return new AdapterFactory(sourceProvider);
    }

    public static SubscriptionProductsAction provideAdapter(SleepSettingsStore source) {
        return new SubscriptionProductsAction(source);
    }
}
