/*
 * Supplies the RestApi by handing an OkHttpClient, taken from the client provider on each get(),
 * to the network module's provideRestApi.
 */
package com.cyrirel.sleep.api.di;

import com.cyrirel.sleep.api2.RestApi;

import okhttp3.OkHttpClient;

public final class RepositoryProvider implements javax.inject.Provider<RestApi> {
    private final NetworkModule module;

    private final javax.inject.Provider<OkHttpClient> clientProvider;

    public RepositoryProvider(NetworkModule module, javax.inject.Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static RepositoryProvider create(NetworkModule module, javax.inject.Provider<OkHttpClient> clientProvider) {
        return new RepositoryProvider(module, clientProvider);
    }

    /**
     * Static form for callers that already hold a client; a null result from provideRestApi
     * becomes a NullPointerException through Dagger's check.
     */
    public static RestApi provideRepository(NetworkModule module, OkHttpClient client) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRestApi(client));
    }

    @Override
    public RestApi get() {
        return provideRepository(module, clientProvider.get());
    }
}
