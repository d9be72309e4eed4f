/*
 * Supplies the RestStore by passing a RestApi, fetched from its provider at each get(), to the
 * data module's provideRestStore.
 */
package com.cyrirel.sleep.di;

import com.cyrirel.sleep.api2.RestApi;
import com.cyrirel.sleep.data.repository2.RestStore;

public final class LocalSourceProvider implements javax.inject.Provider<RestStore> {
    private final DataModule module;

    private final javax.inject.Provider<RestApi> repositoryProvider;

    public LocalSourceProvider(DataModule module, javax.inject.Provider<RestApi> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static LocalSourceProvider create(DataModule module, javax.inject.Provider<RestApi> repositoryProvider) {
        return new LocalSourceProvider(module, repositoryProvider);
    }

    /**
     * Takes the RestApi directly for callers not going through get(); a null RestStore from the
     * module fails Dagger's check with a NullPointerException.
     */
    public static RestStore provideLocalSource(DataModule module, RestApi api) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRestStore(api));
    }

    @Override
    public RestStore get() {
        return provideLocalSource(module, repositoryProvider.get());
    }
}
