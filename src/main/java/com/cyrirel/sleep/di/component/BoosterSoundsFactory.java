/*
 * Provides the UnlockSource read from a SoundsModeHolder. The holder is read again on each get()
 * through create, and this class never stores the result.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.booster.sounds.subscription.UnlockSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterSoundsFactory implements Provider {
    private final SoundsModeHolder holder;

    public BoosterSoundsFactory(SoundsModeHolder holder) {
        this.holder = holder;
    }

    @Override
    public UnlockSource get() {
        return create(holder);
    }

    public static UnlockSource create(SoundsModeHolder holder) {
        UnlockSource source = holder.getSource();
        // Null from the holder aborts with NullPointerException, so injected UnlockSource values
        // are never null.
        Preconditions.checkNotNullFromProvides(source);
        return source;
    }
}
