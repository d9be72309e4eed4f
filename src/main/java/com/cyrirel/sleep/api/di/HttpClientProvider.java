package com.cyrirel.sleep.api.di;

import com.cyrirel.sleep.core.LocaleResolver;
import com.cyrirel.sleep.settings.AppSettings;
import com.cyrirel.sleep.database.AppDatabase;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import j.c0;

public final class HttpClientProvider implements f.a.a<c0> {
    private final NetworkModule module;

    private final f.a.a<j.d_2> retrofitProvider;

    private final f.a.a<StethoInterceptor> interceptorProvider;

    private final f.a.a<b.b.a.a.a> cacheProvider;

    private final f.a.a<j.l0.a> loggingProvider;

    private final f.a.a<AppDatabase> databaseProvider;

    private final f.a.a<AppSettings> fileProvider;

    private final f.a.a<LocaleResolver> settingsProvider;

    public HttpClientProvider(NetworkModule module, f.a.a<j.d_2> retrofitProvider, f.a.a<StethoInterceptor> interceptorProvider, f.a.a<b.b.a.a.a> cacheProvider, f.a.a<j.l0.a> loggingProvider, f.a.a<AppDatabase> databaseProvider, f.a.a<AppSettings> fileProvider, f.a.a<LocaleResolver> settingsProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.interceptorProvider = interceptorProvider;
        this.cacheProvider = cacheProvider;
        this.loggingProvider = loggingProvider;
        this.databaseProvider = databaseProvider;
        this.fileProvider = fileProvider;
        this.settingsProvider = settingsProvider;
    }

    public static HttpClientProvider create(NetworkModule module, f.a.a<j.d_2> retrofitProvider, f.a.a<StethoInterceptor> interceptorProvider, f.a.a<b.b.a.a.a> cacheProvider, f.a.a<j.l0.a> loggingProvider, f.a.a<AppDatabase> databaseProvider, f.a.a<AppSettings> fileProvider, f.a.a<LocaleResolver> settingsProvider) {
        return new HttpClientProvider(module, retrofitProvider, interceptorProvider, cacheProvider, loggingProvider, databaseProvider, fileProvider, settingsProvider);
    }

    public static c0 provideHttpClient(NetworkModule module, j.d_2 retrofit, StethoInterceptor interceptor, b.b.a.a.a cache, j.l0.a logging, AppDatabase database, AppSettings settings, LocaleResolver localeResolver) {
        return c.a.b_2.c(module.provideOkHttpClient(retrofit, interceptor, cache, logging, database, settings, localeResolver));
    }

    @Override
    public c0 get() {
        return provideHttpClient(module, retrofitProvider.get(), interceptorProvider.get(), cacheProvider.get(), loggingProvider.get(), databaseProvider.get(), fileProvider.get(), settingsProvider.get());
    }
}
