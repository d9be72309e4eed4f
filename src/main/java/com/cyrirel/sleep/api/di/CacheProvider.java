package com.cyrirel.sleep.api.di;

import android.content.Context;

public final class CacheProvider implements f.a.a<b.b.a.a.a> {
    private final NetworkModule module;

    private final f.a.a<Context> contextProvider;

    public CacheProvider(NetworkModule module, f.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static CacheProvider create(NetworkModule module, f.a.a<Context> contextProvider) {
        return new CacheProvider(module, contextProvider);
    }

    public static b.b.a.a.a provideCache(NetworkModule module, Context context) {
        return c.a.b_2.c(module.provideChuckInterceptor(context));
    }

    @Override
    public b.b.a.a.a get() {
        return provideCache(module, contextProvider.get());
    }
}
