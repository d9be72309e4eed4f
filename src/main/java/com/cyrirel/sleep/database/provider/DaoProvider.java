/*
 * Dagger factory that, whatever its class name suggests, supplies a threeten DateTimeFormatter. It
 * takes the formatter from the module's createTimeFormatter on each get() and throws if that call
 * returns null.
 */
package com.cyrirel.sleep.database.provider;

import javax.inject.Provider;

public final class DaoProvider implements Provider {
  private final DatabaseProvider module;

  public DaoProvider(DatabaseProvider module) {
    this.module = module;
  }

  @Override
  public org.threeten.bp.format.DateTimeFormatter get() {
    return provideDao(module);
  }

  public static DaoProvider create(DatabaseProvider module) {
    return new DaoProvider(module);
  }

  public static org.threeten.bp.format.DateTimeFormatter provideDao(DatabaseProvider instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createTimeFormatter());
  }
}
