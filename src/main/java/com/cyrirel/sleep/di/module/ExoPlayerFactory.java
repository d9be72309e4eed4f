package com.cyrirel.sleep.di.module;

import b.e.b.c.k2.m_2;
import b.e.b.c.s1;
import com.google.android.exoplayer2.upstream.s;

public final class ExoPlayerFactory implements f.a.a {
    private final ServiceModule serviceModule;
    private final f.a.a<m_2> loadControlProvider;
    private final f.a.a<s> dataSourceProvider;

    public ExoPlayerFactory(ServiceModule serviceModule, f.a.a<m_2> loadControlProvider, f.a.a<s> dataSourceProvider) {
        this.serviceModule = serviceModule;
        this.loadControlProvider = loadControlProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ExoPlayerFactory create(ServiceModule serviceModule, f.a.a<m_2> loadControlProvider,
                                          f.a.a<s> dataSourceProvider) {
        return new ExoPlayerFactory(serviceModule, loadControlProvider, dataSourceProvider);
    }

    public static s1 provideExoPlayer(ServiceModule instance,
                                      m_2 loadControlProvider, s dataSourceProvider) {
        s1 player = instance.createExoPlayer(loadControlProvider, dataSourceProvider);
        c.a.b_2.c(player);
        return player;
    }

    @Override
    public s1 get() {
        return provideExoPlayer(serviceModule, loadControlProvider.get(), dataSourceProvider.get());
    }
}
