/*
 * Supplies the SoundsDataSource by passing a Context, the AppSettings and a string Comparator to
 * the data module's provideFileStore. The three inputs are fetched from their providers on each
 * get() in constructor order, and the module's result is null-checked before it is returned.
 */
package com.cyrirel.sleep.di;

import android.content.Context;

import com.cyrirel.sleep.settings.AppSettings;
import com.cyrirel.sleep.data.repository2.SoundsDataSource;

import java.util.Comparator;

public final class FileStoreProvider implements javax.inject.Provider<SoundsDataSource> {
    private final DataModule module;

    private final javax.inject.Provider<Context> contextProvider;

    /**
     * Yields the AppSettings passed as the module's second argument.
     */
    private final javax.inject.Provider<AppSettings> repositoryProvider;

    /**
     * Provides the Comparator<String> handed to the module as its last argument.
     */
    private final javax.inject.Provider<Comparator<String>> comparatorProvider;

    public FileStoreProvider(DataModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppSettings> repositoryProvider, javax.inject.Provider<Comparator<String>> comparatorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.comparatorProvider = comparatorProvider;
    }

    public static FileStoreProvider create(DataModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppSettings> repositoryProvider, javax.inject.Provider<Comparator<String>> comparatorProvider) {
        return new FileStoreProvider(module, contextProvider, repositoryProvider, comparatorProvider);
    }

    /**
     * Context, settings, comparator is the module's positional order; a null result makes Dagger's
     * check throw a NullPointerException.
     */
    public static SoundsDataSource provideFileStore(DataModule module, Context context, AppSettings settings, Comparator<String> comparator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFileStore(context, settings, comparator));
    }

    @Override
    public SoundsDataSource get() {
        return provideFileStore(module, contextProvider.get(), repositoryProvider.get(), comparatorProvider.get());
    }
}
