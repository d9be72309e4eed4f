/*
 * Provides a BoosterProduct from SoundsModeHolder.getSoundsPlayMode(). BoosterSoundsFactory is
 * backed by the same holder type but reads getSource() instead.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.billing.BoosterProduct;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SoundsDataSourceFactory implements Provider {
    private final SoundsModeHolder holder;

    public SoundsDataSourceFactory(SoundsModeHolder holder) {
        this.holder = holder;
    }

    @Override
    public BoosterProduct get() {
        return create(holder);
    }

    public static BoosterProduct create(SoundsModeHolder holder) {
        BoosterProduct playMode = holder.getSoundsPlayMode();
        // A null play mode fails at once with NullPointerException.
        Preconditions.checkNotNullFromProvides(playMode);
        return playMode;
    }
}
