/*
 * Supplies the BreathingMode held by a BreathingSourceHolder, either through the static
 * provideBreathing helper or as a Provider whose get reads the holder captured at construction.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingMode;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BreathingFactory implements Provider {
  private final BreathingSourceHolder source;

  public BreathingFactory(BreathingSourceHolder source) {
    this.source = source;
  }

  public static BreathingFactory create(BreathingSourceHolder source) {
    return new BreathingFactory(source);
  }

  public static BreathingMode provideBreathing(BreathingSourceHolder holder) {
    BreathingMode breathingType = holder.getBreathingMode();
    // A null mode stops here with a NullPointerException, so callers never receive null.
    Preconditions.checkNotNullFromProvides(breathingType);

    return breathingType;
  }

  /**
   * Each call asks the holder again, and nothing is cached in this class.
   */
  @Override
  public BreathingMode get() {
    return provideBreathing(source);
  }
}
