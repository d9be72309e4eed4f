package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.alarm2.AlarmPendingIntents;

public final class KeyValueStorageFactory implements f.a.a {
  private final AppModule module;

  private final f.a.a<Context> contextProvider;

  public KeyValueStorageFactory(AppModule module, f.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmPendingIntents get() {
    return provideKeyValueStorage(module, contextProvider.get());
  }

  public static KeyValueStorageFactory create(AppModule module, f.a.a<Context> contextProvider) {
    return new KeyValueStorageFactory(module, contextProvider);
  }

  public static AlarmPendingIntents provideKeyValueStorage(AppModule instance, Context context) {
    AlarmPendingIntents pendingIntents = instance.provideAlarmService(context);
    c.a.b_2.c(pendingIntents);
    return pendingIntents;
  }
}
