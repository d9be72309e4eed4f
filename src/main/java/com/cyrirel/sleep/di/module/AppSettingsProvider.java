package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.common.OptimizationChecker;

public final class AppSettingsProvider implements f.a.a<OptimizationChecker> {
  public static OptimizationChecker provideAppSettings(WakeTimePickerModule instance) {
    return c.a.b_2.c(instance.provideOptimizationChecker());
  }
}
