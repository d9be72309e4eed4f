/*
 * Supplies the Gson instance produced by AppModule.provideGson, either statically or through get,
 * and throws a NullPointerException if the module returns null.
 */
package com.cyrirel.sleep.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReminderFactory implements Provider {
  private final AppModule module;

  public ReminderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public com.google.gson.Gson get() {
    return create(module);
  }

  public static com.google.gson.Gson create(AppModule module) {
    com.google.gson.Gson gson = module.provideGson();
    Preconditions.checkNotNullFromProvides(gson);

    return gson;
  }
}
