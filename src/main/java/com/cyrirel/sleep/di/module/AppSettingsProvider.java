package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.common.OptimizationChecker;

public final class AppSettingsProvider implements javax.inject.Provider<OptimizationChecker> {
  public static OptimizationChecker provideAppSettings(WakeTimePickerModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOptimizationChecker());
  }
}
