package com.cyrirel.sleep.core.feature.subscription;

import com.cyrirel.sleep.data.repository.SleepSettingsStore;

public final class AdapterFactory implements f.a.a {
    private final f.a.a<SleepSettingsStore> sourceProvider;

    public AdapterFactory(f.a.a<SleepSettingsStore> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public SubscriptionProductsAction get() {
        return AdapterFactory.provideAdapter(sourceProvider.get());
    }

    public static AdapterFactory create(f.a.a<SleepSettingsStore> sourceProvider) {
        return new AdapterFactory(sourceProvider);
    }

    public static SubscriptionProductsAction provideAdapter(SleepSettingsStore source) {
        return new SubscriptionProductsAction(source);
    }
}
