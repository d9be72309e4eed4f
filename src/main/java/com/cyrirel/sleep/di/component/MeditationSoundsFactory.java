/*
 * Turns a MeditationSourceHolder into a provider of MeditationSource. create only stores the
 * holder. provideMeditationSounds reads holder.getSource() and checks it, and get() calls that
 * same method, so both paths return the same value for the same holder state.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MeditationSoundsFactory implements Provider {
  private final MeditationSourceHolder source;

  public MeditationSoundsFactory(MeditationSourceHolder source) {
    this.source = source;
  }

  public static MeditationSoundsFactory create(MeditationSourceHolder source) {
    return new MeditationSoundsFactory(source);
  }

  public static MeditationSource provideMeditationSounds(MeditationSourceHolder holder) {
    MeditationSource meditationSource = holder.getSource();
    // Throws NullPointerException when the holder has no source, so callers never receive null.
    Preconditions.checkNotNullFromProvides(meditationSource);

    return meditationSource;
  }

  @Override
  public MeditationSource get() {
    return provideMeditationSounds(source);
  }
}
