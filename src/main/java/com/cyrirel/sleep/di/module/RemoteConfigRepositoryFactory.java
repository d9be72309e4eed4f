/*
 * Supplies a RemoteConfigRepository that RemoteConfigModule.provideFirebaseStore builds from a
 * FirebaseRemoteConfig and a Context. The constructor or create stores the module and both
 * upstream providers. Each get call resolves both and hands them to the static method, which
 * delegates to the module and rejects a null result.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigRepository;

public final class RemoteConfigRepositoryFactory implements javax.inject.Provider {
  private final RemoteConfigModule component;

  private final javax.inject.Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public RemoteConfigRepositoryFactory(RemoteConfigModule component,
      javax.inject.Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, javax.inject.Provider<Context> contextProvider) {
    this.component = component;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // Java evaluates arguments left to right, so the FirebaseRemoteConfig provider runs before the
    // Context provider; if it throws, no Context is requested.
    return provideRemoteConfigRepository(component, firebaseRemoteConfigProvider.get(), contextProvider.get());
  }

  public static RemoteConfigRepositoryFactory create(RemoteConfigModule component,
      javax.inject.Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, javax.inject.Provider<Context> contextProvider) {
    return new RemoteConfigRepositoryFactory(component, firebaseRemoteConfigProvider, contextProvider);
  }

  /**
   * Can be called with values already resolved, skipping both providers.
   */
  public static RemoteConfigRepository provideRemoteConfigRepository(RemoteConfigModule instance,
      FirebaseRemoteConfig firebaseRemoteConfig, Context context) {
    RemoteConfigRepository repository = instance.provideFirebaseStore(firebaseRemoteConfig, context);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
