package com.cyrirel.sleep.di;

import android.content.Context;

import com.cyrirel.sleep.settings.AppSettings;
import com.cyrirel.sleep.data.repository2.SoundsDataSource;

import java.util.Comparator;

public final class FileStoreProvider implements f.a.a<SoundsDataSource> {
    private final DataModule module;

    private final f.a.a<Context> contextProvider;

    private final f.a.a<AppSettings> repositoryProvider;

    private final f.a.a<Comparator<String>> comparatorProvider;

    public FileStoreProvider(DataModule module, f.a.a<Context> contextProvider, f.a.a<AppSettings> repositoryProvider, f.a.a<Comparator<String>> comparatorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.comparatorProvider = comparatorProvider;
    }

    public static FileStoreProvider create(DataModule module, f.a.a<Context> contextProvider, f.a.a<AppSettings> repositoryProvider, f.a.a<Comparator<String>> comparatorProvider) {
        return new FileStoreProvider(module, contextProvider, repositoryProvider, comparatorProvider);
    }

    public static SoundsDataSource provideFileStore(DataModule module, Context context, AppSettings settings, Comparator<String> comparator) {
        return c.a.b_2.c(module.provideFileStore(context, settings, comparator));
    }

    @Override
    public SoundsDataSource get() {
        return provideFileStore(module, contextProvider.get(), repositoryProvider.get(), comparatorProvider.get());
    }
}
