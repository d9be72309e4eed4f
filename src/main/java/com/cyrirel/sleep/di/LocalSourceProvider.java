package com.cyrirel.sleep.di;

import com.cyrirel.sleep.api2.RestApi;
import com.cyrirel.sleep.data.repository2.RestStore;

public final class LocalSourceProvider implements f.a.a<RestStore> {
    private final DataModule module;

    private final f.a.a<RestApi> repositoryProvider;

    public LocalSourceProvider(DataModule module, f.a.a<RestApi> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static LocalSourceProvider create(DataModule module, f.a.a<RestApi> repositoryProvider) {
        return new LocalSourceProvider(module, repositoryProvider);
    }

    public static RestStore provideLocalSource(DataModule module, RestApi api) {
        return c.a.b_2.c(module.provideRestStore(api));
    }

    @Override
    public RestStore get() {
        return provideLocalSource(module, repositoryProvider.get());
    }
}
