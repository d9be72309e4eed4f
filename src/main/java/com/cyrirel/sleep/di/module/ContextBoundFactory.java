/*
 * Supplies a PermissionChecker for injection: get() pulls a Context from the injected provider and
 * hands it, with the AppModule, to the static provideContextBound, which delegates to the module
 * and rejects a null result.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.common.PermissionChecker;

public final class ContextBoundFactory implements javax.inject.Provider {
  private final AppModule module;

  /**
   * This provider is queried on every get() call, so each checker is built from the Context
   * current at that time.
   */
  private final javax.inject.Provider<Context> contextProvider;

  public ContextBoundFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionChecker get() {
    return provideContextBound(module, contextProvider.get());
  }

  public static ContextBoundFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new ContextBoundFactory(module, contextProvider);
  }

  public static PermissionChecker provideContextBound(AppModule instance, Context context) {
    PermissionChecker checker = instance.providePermissionChecker(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(checker);
    return checker;
  }
}
