package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigPrefs;
import com.cyrirel.sleep.repository.remoteconfig.SharedRemoteConfigPrefs;

public final class RemoteConfigSettingsFactory implements f.a.a {
  private final RemoteConfigModule component;

  private final f.a.a<SharedRemoteConfigPrefs> repositoryProvider;

  public RemoteConfigSettingsFactory(RemoteConfigModule component,
      f.a.a<SharedRemoteConfigPrefs> repositoryProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoteConfigPrefs get() {
    return provideRemoteConfigSettings(component, repositoryProvider.get());
  }

  public static RemoteConfigSettingsFactory create(RemoteConfigModule component,
      f.a.a<SharedRemoteConfigPrefs> repositoryProvider) {
    return new RemoteConfigSettingsFactory(component, repositoryProvider);
  }

  public static RemoteConfigPrefs provideRemoteConfigSettings(RemoteConfigModule instance,
      SharedRemoteConfigPrefs repository) {
    // The given implementation itself is returned as the bound type.
    instance.provideConfigPrefs(repository);
    c.a.b_2.c(repository);
    return repository;
  }
}
