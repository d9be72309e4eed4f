package com.cyrirel.sleep.di;

import com.cyrirel.sleep.data.repository2.SoundPrecacher;

public final class ExoPlayerSourceProvider implements f.a.a<SoundPrecacher> {
    private final DataModule module;

    private final f.a.a<com.google.android.exoplayer2.upstream.i0.e_2.c_2> factoryProvider;

    public ExoPlayerSourceProvider(DataModule module, f.a.a<com.google.android.exoplayer2.upstream.i0.e_2.c_2> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    public static ExoPlayerSourceProvider create(DataModule module, f.a.a<com.google.android.exoplayer2.upstream.i0.e_2.c_2> factoryProvider) {
        return new ExoPlayerSourceProvider(module, factoryProvider);
    }

    public static SoundPrecacher provideExoPlayerSource(DataModule module, com.google.android.exoplayer2.upstream.i0.e_2.c_2 factory) {
        return c.a.b_2.c(module.provideMediaStore(factory));
    }

    @Override
    public SoundPrecacher get() {
        return provideExoPlayerSource(module, factoryProvider.get());
    }
}
