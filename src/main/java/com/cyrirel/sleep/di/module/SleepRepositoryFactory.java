/*
 * Supplies a WakeupCalculator from AppModule.provideDurationCalculator, fed with a TimeProvider
 * resolved from the upstream provider on each get call.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.core.feature.WakeupCalculator;
import com.cyrirel.sleep.time.TimeProvider;

public final class SleepRepositoryFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<TimeProvider> sleepProvider;

  public SleepRepositoryFactory(AppModule module, javax.inject.Provider<TimeProvider> sleepProvider) {
    this.module = module;
    this.sleepProvider = sleepProvider;
  }

  @Override
  public WakeupCalculator get() {
    return provideSleepRepository(module, sleepProvider.get());
  }

  public static SleepRepositoryFactory create(AppModule module, javax.inject.Provider<TimeProvider> sleepProvider) {
    return new SleepRepositoryFactory(module, sleepProvider);
  }

  /**
   * The TimeProvider is handed unchanged to provideDurationCalculator, and a null calculator fails
   * Dagger's check with a NullPointerException instead of being returned.
   */
  public static WakeupCalculator provideSleepRepository(AppModule instance, TimeProvider sleep) {
    WakeupCalculator calculator = instance.provideDurationCalculator(sleep);
    dagger.internal.Preconditions.checkNotNullFromProvides(calculator);
    return calculator;
  }
}
