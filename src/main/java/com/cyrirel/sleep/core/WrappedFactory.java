package com.cyrirel.sleep.core;

import com.cyrirel.sleep.settings.AppSettings;

public final class WrappedFactory implements f.a.a<LocaleResolver> {
    private final f.a.a<AppSettings> providerProvider;

    public WrappedFactory(f.a.a<AppSettings> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static WrappedFactory create(f.a.a<AppSettings> providerProvider) {
        return new WrappedFactory(providerProvider);
    }

    public static LocaleResolver newInstance(AppSettings appSettings) {
        return new LocaleResolver(appSettings);
    }

    @Override // f.a.a
    public LocaleResolver get() {
        return newInstance(this.providerProvider.get());
    }
}
