/*
 * Supplies LocaleResolver instances to injection code: get() asks the stored AppSettings provider
 * for a value and hands it to newInstance, so each call builds a new resolver.
 */
package com.cyrirel.sleep.core;

import com.cyrirel.sleep.settings.AppSettings;

public final class WrappedFactory implements javax.inject.Provider<LocaleResolver> {
    private final javax.inject.Provider<AppSettings> providerProvider;

    public WrappedFactory(javax.inject.Provider<AppSettings> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static WrappedFactory create(javax.inject.Provider<AppSettings> providerProvider) {
        return new WrappedFactory(providerProvider);
    }

    public static LocaleResolver newInstance(AppSettings appSettings) {
        return new LocaleResolver(appSettings);
    }

    @Override // f.a.a
    public LocaleResolver get() {
        // The settings provider is consulted on every call, not once at construction.
        return newInstance(this.providerProvider.get());
    }
}
