/*
 * Supplies a Stetho interceptor for OkHttp by calling the network module's
 * provideStethoInterceptor, which needs no inputs beyond the module itself.
 */
package com.cyrirel.sleep.api.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;

public final class StethoInterceptorProvider implements javax.inject.Provider<StethoInterceptor> {
    private final NetworkModule module;

    public StethoInterceptorProvider(NetworkModule module) {
        this.module = module;
    }

    public static StethoInterceptorProvider create(NetworkModule module) {
        return new StethoInterceptorProvider(module);
    }

    /**
     * Dagger's check turns a null module result into a NullPointerException rather than letting
     * null be injected.
     */
    public static StethoInterceptor provideStethoInterceptor(NetworkModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStethoInterceptor());
    }

    @Override
    public StethoInterceptor get() {
        return provideStethoInterceptor(module);
    }
}
