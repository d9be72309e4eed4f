/*
 * Hands out the OptimizationChecker built by WakeTimePickerModule. It goes back to the module on
 * every get() and throws a NullPointerException if the module returns null.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.common.OptimizationChecker;

public final class AppSettingsProvider implements javax.inject.Provider<OptimizationChecker> {
  private final WakeTimePickerModule module;

  public AppSettingsProvider(WakeTimePickerModule module) {
    this.module = module;
  }

  @Override
  public OptimizationChecker get() {
    return provideAppSettings(module);
  }

  public static OptimizationChecker provideAppSettings(WakeTimePickerModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOptimizationChecker());
  }
}
