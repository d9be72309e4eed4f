/*
 * Provides a SettingsSnapshot built by AppModule.provideNetworkInfo from a Context. The Context is
 * fetched from its provider on every get().
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.util.common.settings.SettingsSnapshot;

public final class SettingsStorageFactory implements javax.inject.Provider<SettingsSnapshot> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public SettingsStorageFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsSnapshot get() {
    return provideSettingsStorage(module, contextProvider.get());
  }

  public static SettingsStorageFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new SettingsStorageFactory(module, contextProvider);
  }

  public static SettingsSnapshot provideSettingsStorage(AppModule instance, Context context) {
    // A null from the module throws a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNetworkInfo(context));
  }
}
