/*
 * Wraps a BreathingHolder as a provider of its BreathingMode. The static create only builds the
 * provider. provideBreathing does the read and the null check, and get() delegates to it, so code
 * that already has a holder can skip the provider object.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingMode;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BreathingFactory implements Provider {
  private final BreathingHolder source;

  public BreathingFactory(BreathingHolder source) {
    this.source = source;
  }

  public static BreathingFactory create(BreathingHolder source) {
    return new BreathingFactory(source);
  }

  public static BreathingMode provideBreathing(BreathingHolder holder) {
    BreathingMode breathingType = holder.getSource();
    // A null mode throws NullPointerException when it is injected.
    Preconditions.checkNotNullFromProvides(breathingType);

    return breathingType;
  }

  @Override
  public BreathingMode get() {
    return provideBreathing(source);
  }
}
