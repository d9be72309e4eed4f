/*
 * Supplies the Context held by AppModule, delegating every get call to provideContext without
 * caching.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

public final class ContextFactory implements javax.inject.Provider {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  /**
   * A null Context from the module fails Dagger's check with a NullPointerException instead of
   * being returned.
   */
  public static Context provideContext(AppModule instance) {
    Context context = instance.provideContext();
    dagger.internal.Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
