/*
 * Supplies the Cache returned by PlayerFactory.createCache, which takes no other inputs. This
 * class keeps no instance and calls createCache on every get(), so any sharing of one Cache must
 * come from that method or from the caller.
 */
package com.cyrirel.sleep.di.app.player;

import javax.inject.Provider;

public final class CacheProvider implements Provider<com.google.android.exoplayer2.upstream.cache.Cache> {
    private final PlayerFactory playerFactory;

    public CacheProvider(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    @Override
    public com.google.android.exoplayer2.upstream.cache.Cache get() {
        return provideCache(playerFactory);
    }

    public static com.google.android.exoplayer2.upstream.cache.Cache provideCache(
            PlayerFactory playerFactory) {
        // Rejects a null Cache with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(playerFactory.createCache());
    }

    public static CacheProvider create(PlayerFactory playerFactory) {
        return new CacheProvider(playerFactory);
    }
}
