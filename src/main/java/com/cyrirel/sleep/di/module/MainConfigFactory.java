/*
 * Supplies the ErrorCallback that RemoteLoggerModule.provideRemoteLogger creates; the factory
 * stores only the module and takes no upstream providers.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.util.common.error.ErrorCallback;

public final class MainConfigFactory implements javax.inject.Provider {
  private final RemoteLoggerModule component;

  public MainConfigFactory(RemoteLoggerModule component) {
    this.component = component;
  }

  @Override
  public ErrorCallback get() {
    return provideMainConfig(component);
  }

  public static MainConfigFactory create(RemoteLoggerModule component) {
    return new MainConfigFactory(component);
  }

  /**
   * No caching happens here. A null logger from the module fails Dagger's check with a
   * NullPointerException.
   */
  public static ErrorCallback provideMainConfig(RemoteLoggerModule instance) {
    ErrorCallback logger = instance.provideRemoteLogger();
    dagger.internal.Preconditions.checkNotNullFromProvides(logger);
    return logger;
  }
}
