package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.util.common.settings.SettingsStore;

public final class LocalStorageFactory implements f.a.a<SettingsStore> {
  private final AppModule module;

  private final f.a.a<Context> contextProvider;

  public LocalStorageFactory(AppModule module, f.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsStore get() {
    return provideLocalStorage(module, contextProvider.get());
  }

  public static LocalStorageFactory create(AppModule module, f.a.a<Context> contextProvider) {
    return new LocalStorageFactory(module, contextProvider);
  }

  public static SettingsStore provideLocalStorage(AppModule instance, Context context) {
    return c.a.b_2.c(instance.providePreferences(context));
  }
}
