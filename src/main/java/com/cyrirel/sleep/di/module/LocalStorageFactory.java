/*
 * Provides the SettingsStore that AppModule.providePreferences creates from a Context. The Context
 * is looked up from its provider each time get() runs.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.util.common.settings.SettingsStore;

public final class LocalStorageFactory implements javax.inject.Provider<SettingsStore> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public LocalStorageFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsStore get() {
    return provideLocalStorage(module, contextProvider.get());
  }

  public static LocalStorageFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new LocalStorageFactory(module, contextProvider);
  }

  public static SettingsStore provideLocalStorage(AppModule instance, Context context) {
    // The store must not be null; a null return from the module raises a NullPointerException
    // here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePreferences(context));
  }
}
