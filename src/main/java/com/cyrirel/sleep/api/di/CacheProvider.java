/*
 * Supplies a Chucker interceptor for injection by delegating to the network module's
 * provideChuckInterceptor, feeding it a Context drawn from the context provider each time get()
 * runs.
 */
package com.cyrirel.sleep.api.di;

import android.content.Context;

public final class CacheProvider implements javax.inject.Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> {
    private final NetworkModule module;

    private final javax.inject.Provider<Context> contextProvider;

    public CacheProvider(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static CacheProvider create(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
        return new CacheProvider(module, contextProvider);
    }

    /**
     * Static entry point usable without a provider instance; Dagger's null check throws a
     * NullPointerException if the module returns null.
     */
    public static com.chuckerteam.chucker.api.ChuckerInterceptor provideCache(NetworkModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideChuckInterceptor(context));
    }

    @Override
    public com.chuckerteam.chucker.api.ChuckerInterceptor get() {
        return provideCache(module, contextProvider.get());
    }
}
