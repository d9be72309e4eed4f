package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.settings.AppSettings;
import com.cyrirel.sleep.data.repository.SleepDataStore;
import com.cyrirel.sleep.repository.remoteconfig.DeferredAppLinkFetcher;
import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigAnalytics;
import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigPrefs;
import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigRepository;

import java.util.Comparator;

public final class SleepInteractorFactory implements f.a.a {
  private final RemoteConfigModule component;

  private final f.a.a<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final f.a.a<RemoteConfigAnalytics> settingsProvider;

  private final f.a.a<DeferredAppLinkFetcher> cacheProvider;

  private final f.a.a<RemoteConfigPrefs> remoteConfigSourceProvider;

  private final f.a.a<Comparator<String>> comparatorProvider;

  private final f.a.a<AppSettings> analyticsProvider;

  public SleepInteractorFactory(RemoteConfigModule component,
      f.a.a<RemoteConfigRepository> remoteConfigRepositoryProvider,
      f.a.a<RemoteConfigAnalytics> settingsProvider,
      f.a.a<DeferredAppLinkFetcher> cacheProvider,
      f.a.a<RemoteConfigPrefs> remoteConfigSourceProvider,
      f.a.a<Comparator<String>> comparatorProvider,
      f.a.a<AppSettings> analyticsProvider) {
    this.component = component;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.remoteConfigSourceProvider = remoteConfigSourceProvider;
    this.comparatorProvider = comparatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SleepDataStore get() {
    return provideSleepInteractor(component, remoteConfigRepositoryProvider.get(), settingsProvider.get(), cacheProvider.get(), remoteConfigSourceProvider.get(), comparatorProvider.get(), analyticsProvider.get());
  }

  public static SleepInteractorFactory create(RemoteConfigModule component,
      f.a.a<RemoteConfigRepository> remoteConfigRepositoryProvider,
      f.a.a<RemoteConfigAnalytics> settingsProvider,
      f.a.a<DeferredAppLinkFetcher> cacheProvider,
      f.a.a<RemoteConfigPrefs> remoteConfigSourceProvider,
      f.a.a<Comparator<String>> comparatorProvider,
      f.a.a<AppSettings> analyticsProvider) {
    return new SleepInteractorFactory(component, remoteConfigRepositoryProvider, settingsProvider, cacheProvider, remoteConfigSourceProvider, comparatorProvider, analyticsProvider);
  }

  public static SleepDataStore provideSleepInteractor(RemoteConfigModule instance,
      RemoteConfigRepository remoteConfigRepository, RemoteConfigAnalytics settings,
      DeferredAppLinkFetcher cache, RemoteConfigPrefs remoteConfigSource,
      Comparator<String> comparator, AppSettings analytics) {
    SleepDataStore dataStore = instance.provideConfigRepository(remoteConfigRepository, settings, cache, remoteConfigSource, comparator, analytics);
    c.a.b_2.c(dataStore);
    return dataStore;
  }
}
