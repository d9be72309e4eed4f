/*
 * Assembles the OkHttp client for injection by collecting seven dependencies from their providers
 * and passing them, with the network module, to provideOkHttpClient. The inputs are an
 * okhttp3.Cache, the Stetho, Chucker and logging interceptors, the AppDatabase, the AppSettings
 * and a LocaleResolver. Nothing is kept between calls, so each get() resolves every dependency
 * again and calls the module again.
 */
package com.cyrirel.sleep.api.di;

import com.cyrirel.sleep.core.LocaleResolver;
import com.cyrirel.sleep.settings.AppSettings;
import com.cyrirel.sleep.database.AppDatabase;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import okhttp3.OkHttpClient;

public final class HttpClientProvider implements javax.inject.Provider<OkHttpClient> {
    private final NetworkModule module;

    /**
     * Yields the okhttp3.Cache that becomes the first module argument after the module itself.
     */
    private final javax.inject.Provider<okhttp3.Cache> retrofitProvider;

    private final javax.inject.Provider<StethoInterceptor> interceptorProvider;

    /**
     * Yields the Chucker interceptor, the third argument to provideOkHttpClient.
     */
    private final javax.inject.Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> cacheProvider;

    private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingProvider;

    private final javax.inject.Provider<AppDatabase> databaseProvider;

    private final javax.inject.Provider<AppSettings> fileProvider;

    private final javax.inject.Provider<LocaleResolver> settingsProvider;

    public HttpClientProvider(NetworkModule module, javax.inject.Provider<okhttp3.Cache> retrofitProvider, javax.inject.Provider<StethoInterceptor> interceptorProvider, javax.inject.Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> cacheProvider, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingProvider, javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<AppSettings> fileProvider, javax.inject.Provider<LocaleResolver> settingsProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.interceptorProvider = interceptorProvider;
        this.cacheProvider = cacheProvider;
        this.loggingProvider = loggingProvider;
        this.databaseProvider = databaseProvider;
        this.fileProvider = fileProvider;
        this.settingsProvider = settingsProvider;
    }

    public static HttpClientProvider create(NetworkModule module, javax.inject.Provider<okhttp3.Cache> retrofitProvider, javax.inject.Provider<StethoInterceptor> interceptorProvider, javax.inject.Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> cacheProvider, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingProvider, javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<AppSettings> fileProvider, javax.inject.Provider<LocaleResolver> settingsProvider) {
        return new HttpClientProvider(module, retrofitProvider, interceptorProvider, cacheProvider, loggingProvider, databaseProvider, fileProvider, settingsProvider);
    }

    /**
     * The eight parameters all have distinct types, so a reordering mistake in this call is caught
     * by the compiler; Dagger's check throws a NullPointerException if provideOkHttpClient returns
     * null.
     */
    public static OkHttpClient provideHttpClient(NetworkModule module, okhttp3.Cache retrofit, StethoInterceptor interceptor, com.chuckerteam.chucker.api.ChuckerInterceptor cache, okhttp3.logging.HttpLoggingInterceptor logging, AppDatabase database, AppSettings settings, LocaleResolver localeResolver) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(retrofit, interceptor, cache, logging, database, settings, localeResolver));
    }

    @Override
    public OkHttpClient get() {
        // Java evaluates these get() calls left to right before the module runs, so a dependency
        // that fails to build stops client creation before provideOkHttpClient is reached.
        return provideHttpClient(module, retrofitProvider.get(), interceptorProvider.get(), cacheProvider.get(), loggingProvider.get(), databaseProvider.get(), fileProvider.get(), settingsProvider.get());
    }
}
