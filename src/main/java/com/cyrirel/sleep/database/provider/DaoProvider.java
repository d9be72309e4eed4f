package com.cyrirel.sleep.database.provider;

import javax.inject.Provider;

public final class DaoProvider implements Provider {
  private final DatabaseProvider module;

  public DaoProvider(DatabaseProvider module) {
    this.module = module;
  }

  @Override
  public l.c.a.v.b_2 get() {
    return provideDao(module);
  }

  public static DaoProvider create(DatabaseProvider module) {
    return new DaoProvider(module);
  }

  public static l.c.a.v.b_2 provideDao(DatabaseProvider instance) {
    return c.a.b_2.c(instance.createTimeFormatter());
  }
}
