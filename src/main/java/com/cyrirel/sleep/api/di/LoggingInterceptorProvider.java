/*
 * Supplies OkHttp's logging interceptor by calling the network module's provideLoggingInterceptor,
 * which takes no inputs, so this provider depends only on the module it holds.
 */
package com.cyrirel.sleep.api.di;

public final class LoggingInterceptorProvider implements javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> {
    private final NetworkModule module;

    public LoggingInterceptorProvider(NetworkModule module) {
        this.module = module;
    }

    public static LoggingInterceptorProvider create(NetworkModule module) {
        return new LoggingInterceptorProvider(module);
    }

    /**
     * Dagger's check turns a null module result into a NullPointerException.
     */
    public static okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptor());
    }

    @Override
    public okhttp3.logging.HttpLoggingInterceptor get() {
        return provideLoggingInterceptor(module);
    }
}
