package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.core.feature.WakeupCalculator;
import com.cyrirel.sleep.time.TimeProvider;

public final class SleepRepositoryFactory implements f.a.a {
  private final AppModule module;

  private final f.a.a<TimeProvider> sleepProvider;

  public SleepRepositoryFactory(AppModule module, f.a.a<TimeProvider> sleepProvider) {
    this.module = module;
    this.sleepProvider = sleepProvider;
  }

  @Override
  public WakeupCalculator get() {
    return provideSleepRepository(module, sleepProvider.get());
  }

  public static SleepRepositoryFactory create(AppModule module, f.a.a<TimeProvider> sleepProvider) {
    return new SleepRepositoryFactory(module, sleepProvider);
  }

  public static WakeupCalculator provideSleepRepository(AppModule instance, TimeProvider sleep) {
    WakeupCalculator calculator = instance.provideDurationCalculator(sleep);
    c.a.b_2.c(calculator);
    return calculator;
  }
}
