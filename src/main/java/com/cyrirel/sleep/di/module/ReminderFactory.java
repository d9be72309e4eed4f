package com.cyrirel.sleep.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReminderFactory implements Provider {
  public static b.e.g.f_2 create(AppModule module) {
    b.e.g.f_2 gson = module.provideGson();
    Preconditions.checkNotNullFromProvides(gson);

    return gson;
  }
}
