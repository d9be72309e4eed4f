package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigRepository;

public final class RemoteConfigRepositoryFactory implements f.a.a {
  private final RemoteConfigModule component;

  private final f.a.a<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final f.a.a<Context> contextProvider;

  public RemoteConfigRepositoryFactory(RemoteConfigModule component,
      f.a.a<FirebaseRemoteConfig> firebaseRemoteConfigProvider, f.a.a<Context> contextProvider) {
    this.component = component;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    return provideRemoteConfigRepository(component, firebaseRemoteConfigProvider.get(), contextProvider.get());
  }

  public static RemoteConfigRepositoryFactory create(RemoteConfigModule component,
      f.a.a<FirebaseRemoteConfig> firebaseRemoteConfigProvider, f.a.a<Context> contextProvider) {
    return new RemoteConfigRepositoryFactory(component, firebaseRemoteConfigProvider, contextProvider);
  }

  public static RemoteConfigRepository provideRemoteConfigRepository(RemoteConfigModule instance,
      FirebaseRemoteConfig firebaseRemoteConfig, Context context) {
    RemoteConfigRepository repository = instance.provideFirebaseStore(firebaseRemoteConfig, context);
    c.a.b_2.c(repository);
    return repository;
  }
}
