package com.cyrirel.sleep.api.di;

import com.cyrirel.sleep.api2.RestApi;

import j.c0;

public final class RepositoryProvider implements f.a.a<RestApi> {
    private final NetworkModule module;

    private final f.a.a<c0> clientProvider;

    public RepositoryProvider(NetworkModule module, f.a.a<c0> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static RepositoryProvider create(NetworkModule module, f.a.a<c0> clientProvider) {
        return new RepositoryProvider(module, clientProvider);
    }

    public static RestApi provideRepository(NetworkModule module, c0 client) {
        return c.a.b_2.c(module.provideRestApi(client));
    }

    @Override
    public RestApi get() {
        return provideRepository(module, clientProvider.get());
    }
}
