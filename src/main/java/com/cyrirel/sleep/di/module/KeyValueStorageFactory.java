/*
 * Supplies AlarmPendingIntents from AppModule.provideAlarmService, using a Context pulled from the
 * upstream provider on each get call.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.alarm2.AlarmPendingIntents;

public final class KeyValueStorageFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public KeyValueStorageFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmPendingIntents get() {
    return provideKeyValueStorage(module, contextProvider.get());
  }

  public static KeyValueStorageFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new KeyValueStorageFactory(module, contextProvider);
  }

  /**
   * The result is exactly what provideAlarmService returns for the Context, passed through
   * Dagger's check so that a null becomes a NullPointerException. The static form also serves
   * callers that already hold a Context.
   */
  public static AlarmPendingIntents provideKeyValueStorage(AppModule instance, Context context) {
    AlarmPendingIntents pendingIntents = instance.provideAlarmService(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(pendingIntents);
    return pendingIntents;
  }
}
