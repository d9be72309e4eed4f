/*
 * Reads the UnlockSource from a SoundsModeHolder through getSoundsMode and returns it, with
 * Dagger's Preconditions turning a null value into a NullPointerException.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.booster.sounds.subscription.UnlockSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterSoundsFactory implements Provider {
    public static UnlockSource create(SoundsModeHolder holder) {
        UnlockSource source = holder.getSoundsMode();
        Preconditions.checkNotNullFromProvides(source);
        return source;
    }
}
