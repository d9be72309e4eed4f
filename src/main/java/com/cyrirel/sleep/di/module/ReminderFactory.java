package com.cyrirel.sleep.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReminderFactory implements Provider {
  public static com.google.gson.Gson create(AppModule module) {
    com.google.gson.Gson gson = module.provideGson();
    Preconditions.checkNotNullFromProvides(gson);

    return gson;
  }
}
