/*
 * Builds LocalizedResources directly through its constructor, pairing a LocaleResolver with a
 * Context, both resolved from their providers when get() runs. No module and no Dagger null check
 * are involved, and every get() constructs a new instance.
 */
package com.cyrirel.sleep.device;

import android.content.Context;

import com.cyrirel.sleep.core.LocaleResolver;

public final class ContextCacheFactory implements javax.inject.Provider<LocalizedResources> {
    private final javax.inject.Provider<LocaleResolver> settingsProvider;

    private final javax.inject.Provider<Context> contextProvider;

    public ContextCacheFactory(javax.inject.Provider<LocaleResolver> settingsProvider, javax.inject.Provider<Context> contextProvider) {
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
    }

    public static ContextCacheFactory create(javax.inject.Provider<LocaleResolver> settingsProvider, javax.inject.Provider<Context> contextProvider) {
        return new ContextCacheFactory(settingsProvider, contextProvider);
    }

    /**
     * Argument order follows the constructor: resolver first, then context.
     */
    public static LocalizedResources provideCache(LocaleResolver localeResolver, Context context) {
        return new LocalizedResources(localeResolver, context);
    }

    @Override
    public LocalizedResources get() {
        return provideCache(settingsProvider.get(), contextProvider.get());
    }
}
