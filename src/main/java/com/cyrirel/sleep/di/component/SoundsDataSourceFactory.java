/*
 * Reads the BoosterProduct from a SoundsModeHolder through getSoundsPlayMode. The same holder type
 * feeds BoosterSoundsFactory through getSoundsMode, and a null product throws.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.billing.BoosterProduct;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SoundsDataSourceFactory implements Provider {
    public static BoosterProduct create(SoundsModeHolder holder) {
        BoosterProduct playMode = holder.getSoundsPlayMode();
        Preconditions.checkNotNullFromProvides(playMode);
        return playMode;
    }
}
