/*
 * Supplies the TimeProvider from AppModule.provideTimeProvider. That method takes no arguments, so
 * get() needs nothing but the module.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.time.TimeProvider;

public final class PurchaseHandlerFactory implements javax.inject.Provider<TimeProvider> {
  private final AppModule module;

  public PurchaseHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TimeProvider get() {
    return providePurchaseHandler(module);
  }

  public static PurchaseHandlerFactory create(AppModule module) {
    return new PurchaseHandlerFactory(module);
  }

  public static TimeProvider providePurchaseHandler(AppModule instance) {
    // A null TimeProvider raises a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTimeProvider());
  }
}
