package com.cyrirel.sleep.device;

import android.content.Context;

import com.cyrirel.sleep.core.LocaleResolver;

public final class ContextCacheFactory implements f.a.a<LocalizedResources> {
    private final f.a.a<LocaleResolver> settingsProvider;

    private final f.a.a<Context> contextProvider;

    public ContextCacheFactory(f.a.a<LocaleResolver> settingsProvider, f.a.a<Context> contextProvider) {
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
    }

    public static ContextCacheFactory create(f.a.a<LocaleResolver> settingsProvider, f.a.a<Context> contextProvider) {
        return new ContextCacheFactory(settingsProvider, contextProvider);
    }

    public static LocalizedResources provideCache(LocaleResolver localeResolver, Context context) {
        return new LocalizedResources(localeResolver, context);
    }

    @Override
    public LocalizedResources get() {
        return provideCache(settingsProvider.get(), contextProvider.get());
    }
}
