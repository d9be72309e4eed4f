/*
 * Builds the SleepDataStore that RemoteConfigModule.provideConfigRepository assembles from six
 * inputs: the remote config repository, RemoteConfigAnalytics, DeferredAppLinkFetcher,
 * RemoteConfigPrefs, a String Comparator and AppSettings. The constructor and create only store
 * the module and the six providers. Each get call resolves all six in parameter order and hands
 * them to the static method, which delegates to the module and rejects a null result. No instance
 * is cached here, so sharing depends on the module and upstream scoping.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.settings.AppSettings;
import com.cyrirel.sleep.data.repository.SleepDataStore;
import com.cyrirel.sleep.repository.remoteconfig.DeferredAppLinkFetcher;
import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigAnalytics;
import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigPrefs;
import com.cyrirel.sleep.repository.remoteconfig.RemoteConfigRepository;

import java.util.Comparator;

public final class SleepInteractorFactory implements javax.inject.Provider {
  private final RemoteConfigModule component;

  private final javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Several field names differ from the types they carry; settingsProvider holds
   * RemoteConfigAnalytics and analyticsProvider holds AppSettings. The wiring is positional, so
   * match by type when editing.
   */
  private final javax.inject.Provider<RemoteConfigAnalytics> settingsProvider;

  private final javax.inject.Provider<DeferredAppLinkFetcher> cacheProvider;

  private final javax.inject.Provider<RemoteConfigPrefs> remoteConfigSourceProvider;

  private final javax.inject.Provider<Comparator<String>> comparatorProvider;

  private final javax.inject.Provider<AppSettings> analyticsProvider;

  public SleepInteractorFactory(RemoteConfigModule component,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<RemoteConfigAnalytics> settingsProvider,
      javax.inject.Provider<DeferredAppLinkFetcher> cacheProvider,
      javax.inject.Provider<RemoteConfigPrefs> remoteConfigSourceProvider,
      javax.inject.Provider<Comparator<String>> comparatorProvider,
      javax.inject.Provider<AppSettings> analyticsProvider) {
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
    // Providers are asked left to right, the repository first and AppSettings last; a provider
    // that throws stops the ones after it from being asked.
    return provideSleepInteractor(component, remoteConfigRepositoryProvider.get(), settingsProvider.get(), cacheProvider.get(), remoteConfigSourceProvider.get(), comparatorProvider.get(), analyticsProvider.get());
  }

  public static SleepInteractorFactory create(RemoteConfigModule component,
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      javax.inject.Provider<RemoteConfigAnalytics> settingsProvider,
      javax.inject.Provider<DeferredAppLinkFetcher> cacheProvider,
      javax.inject.Provider<RemoteConfigPrefs> remoteConfigSourceProvider,
      javax.inject.Provider<Comparator<String>> comparatorProvider,
      javax.inject.Provider<AppSettings> analyticsProvider) {
    return new SleepInteractorFactory(component, remoteConfigRepositoryProvider, settingsProvider, cacheProvider, remoteConfigSourceProvider, comparatorProvider, analyticsProvider);
  }

  /**
   * Can be called directly with resolved values. The module's result passes through Dagger's
   * check, so a null store throws NullPointerException.
   */
  public static SleepDataStore provideSleepInteractor(RemoteConfigModule instance,
      RemoteConfigRepository remoteConfigRepository, RemoteConfigAnalytics settings,
      DeferredAppLinkFetcher cache, RemoteConfigPrefs remoteConfigSource,
      Comparator<String> comparator, AppSettings analytics) {
    SleepDataStore dataStore = instance.provideConfigRepository(remoteConfigRepository, settings, cache, remoteConfigSource, comparator, analytics);
    dagger.internal.Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }
}
