/*
 * Supplies the FirebaseRemoteConfig instance that RemoteConfigModule provides; get has no upstream
 * providers and simply routes through the static method.
 */
package com.cyrirel.sleep.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class FirebaseRemoteConfigFactory implements javax.inject.Provider {
  private final RemoteConfigModule component;

  public FirebaseRemoteConfigFactory(RemoteConfigModule component) {
    this.component = component;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig(component);
  }

  public static FirebaseRemoteConfigFactory create(RemoteConfigModule component) {
    return new FirebaseRemoteConfigFactory(component);
  }

  /**
   * This factory caches nothing, so whether the same FirebaseRemoteConfig comes back each call
   * depends on the module. A null fails Dagger's check.
   */
  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(RemoteConfigModule instance) {
    FirebaseRemoteConfig remoteConfig = instance.provideFirebaseRemoteConfig();
    dagger.internal.Preconditions.checkNotNullFromProvides(remoteConfig);
    return remoteConfig;
  }
}
