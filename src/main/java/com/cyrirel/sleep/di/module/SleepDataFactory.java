/*
 * Produces AppSettings from AppModule.provideDeviceManager, given the Android Context and a
 * SettingsStore. The static helper works on resolved values, while get resolves both inputs from
 * the Providers kept at construction.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.settings.AppSettings;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SleepDataFactory implements Provider {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  /**
   * Despite its name, this provider supplies the SettingsStore that becomes provideDeviceManager's
   * second argument.
   */
  private final Provider<SettingsStore> clockProvider;

  public SleepDataFactory(AppModule module, Provider<Context> contextProvider, Provider<SettingsStore> clockProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  public static SleepDataFactory create(AppModule module, Provider<Context> contextProvider, Provider<SettingsStore> clockProvider) {
    return new SleepDataFactory(module, contextProvider, clockProvider);
  }

  public static AppSettings provideSleepData(AppModule module, Context context, SettingsStore store) {
    AppSettings settings = module.provideDeviceManager(context, store);
    // A null AppSettings is refused with a NullPointerException.
    Preconditions.checkNotNullFromProvides(settings);

    return settings;
  }

  @Override
  public AppSettings get() {
    // The context is resolved before the store, and both are fetched again on every call.
    return provideSleepData(module, contextProvider.get(), clockProvider.get());
  }
}
