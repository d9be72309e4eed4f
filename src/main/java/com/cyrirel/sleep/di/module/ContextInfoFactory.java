/*
 * Provides a ConnectivityChecker by passing the Context from its provider to
 * AppModule.provideAudioStorage. get() fetches the Context on each call and delegates to create,
 * which makes the module call and the null check.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;
import com.cyrirel.sleep.common.ConnectivityChecker;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextInfoFactory implements Provider {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public ContextInfoFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityChecker get() {
    return create(module, contextProvider.get());
  }

  public static ConnectivityChecker create(AppModule module, Context context) {
    ConnectivityChecker connectivityChecker = module.provideAudioStorage(context);
    // Throws NullPointerException on a null result, so injected checkers are never null.
    Preconditions.checkNotNullFromProvides(connectivityChecker);

    return connectivityChecker;
  }
}
