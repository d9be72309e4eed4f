/*
 * Supplies Android Resources to Dagger by passing a Context from its provider to
 * AppModule.provideResources and rejecting a null result.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;
import android.content.res.Resources;

public final class ResourcesProvider implements javax.inject.Provider<Resources> {
  private final AppModule instance;
  private final javax.inject.Provider<Context> contextProvider;

  public ResourcesProvider(AppModule instance, javax.inject.Provider<Context> contextProvider) {
    this.instance = instance;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(instance, contextProvider.get());
  }

  public static Resources provideResources(AppModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null Resources.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
