package com.cyrirel.sleep.api.di;

import android.content.Context;

public final class RetrofitProvider implements f.a.a<j.d_2> {
    private final NetworkModule module;

    private final f.a.a<Context> contextProvider;

    public RetrofitProvider(NetworkModule module, f.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static RetrofitProvider create(NetworkModule module, f.a.a<Context> contextProvider) {
        return new RetrofitProvider(module, contextProvider);
    }

    public static j.d_2 provideRetrofit(NetworkModule module, Context context) {
        return c.a.b_2.c(module.provideCache(context));
    }

    @Override
    public j.d_2 get() {
        return provideRetrofit(module, contextProvider.get());
    }
}
