package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.util.common.settings.SettingsSnapshot;

public final class SettingsStorageFactory implements f.a.a<SettingsSnapshot> {
  private final AppModule module;

  private final f.a.a<Context> contextProvider;

  public SettingsStorageFactory(AppModule module, f.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsSnapshot get() {
    return provideSettingsStorage(module, contextProvider.get());
  }

  public static SettingsStorageFactory create(AppModule module, f.a.a<Context> contextProvider) {
    return new SettingsStorageFactory(module, contextProvider);
  }

  public static SettingsSnapshot provideSettingsStorage(AppModule instance, Context context) {
    return c.a.b_2.c(instance.provideNetworkInfo(context));
  }
}
