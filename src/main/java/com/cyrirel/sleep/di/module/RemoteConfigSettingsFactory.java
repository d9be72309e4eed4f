/*
 * Exposes a SharedRemoteConfigPrefs as the RemoteConfigPrefs type: get resolves the implementation
 * from the upstream provider, and the static method returns that same object.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigPrefs;
import com.cyrirel.sleep.repository.remoteconfig.SharedRemoteConfigPrefs;

public final class RemoteConfigSettingsFactory implements javax.inject.Provider {
  private final RemoteConfigModule component;

  private final javax.inject.Provider<SharedRemoteConfigPrefs> repositoryProvider;

  public RemoteConfigSettingsFactory(RemoteConfigModule component,
      javax.inject.Provider<SharedRemoteConfigPrefs> repositoryProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoteConfigPrefs get() {
    return provideRemoteConfigSettings(component, repositoryProvider.get());
  }

  public static RemoteConfigSettingsFactory create(RemoteConfigModule component,
      javax.inject.Provider<SharedRemoteConfigPrefs> repositoryProvider) {
    return new RemoteConfigSettingsFactory(component, repositoryProvider);
  }

  /**
   * RemoteConfigModule.provideConfigPrefs is called with the implementation, but its return value
   * is discarded. The Dagger check therefore tests the incoming argument, so a null from the
   * upstream provider throws NullPointerException here.
   */
  public static RemoteConfigPrefs provideRemoteConfigSettings(RemoteConfigModule instance,
      SharedRemoteConfigPrefs repository) {
    // The given implementation itself is returned as the bound type.
    instance.provideConfigPrefs(repository);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
