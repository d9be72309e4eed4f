/*
 * Supplies an okhttp3.Cache, built by the network module's provideCache from a Context pulled from
 * the context provider at each get().
 */
package com.cyrirel.sleep.api.di;

import android.content.Context;

public final class RetrofitProvider implements javax.inject.Provider<okhttp3.Cache> {
    private final NetworkModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public RetrofitProvider(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static RetrofitProvider create(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
        return new RetrofitProvider(module, contextProvider);
    }

    /**
     * Returns exactly what module.provideCache gives for the context; a null from the module fails
     * Dagger's check with a NullPointerException.
     */
    public static okhttp3.Cache provideRetrofit(NetworkModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCache(context));
    }

    @Override
    public okhttp3.Cache get() {
        return provideRetrofit(module, contextProvider.get());
    }
}
