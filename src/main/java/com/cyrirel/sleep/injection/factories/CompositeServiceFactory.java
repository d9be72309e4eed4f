/*
 * Builds a SyncSoundsUseCase from three dependencies, a SleepProfileRepository, a
 * SleepStatsRepository and a SleepDataStore, each taken from its own Provider at the moment get()
 * is called. The constructor and create() only store the providers; newInstance() does the
 * construction and get() feeds it.
 */
package com.cyrirel.sleep.injection.factories;

import com.cyrirel.sleep.data.repository.SleepDataStore;
import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepStatsRepository;
import javax.inject.Provider;

public final class CompositeServiceFactory implements Provider {
  private final Provider<SleepProfileRepository> repositoryProvider;

  /**
   * Supplies the SleepStatsRepository passed second to the use case.
   */
  private final Provider<SleepStatsRepository> firstStoreProvider;

  private final Provider<SleepDataStore> secondStoreProvider;

  public CompositeServiceFactory(
      Provider<SleepProfileRepository> repositoryProvider,
      Provider<SleepStatsRepository> firstStoreProvider,
      Provider<SleepDataStore> secondStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.firstStoreProvider = firstStoreProvider;
    this.secondStoreProvider = secondStoreProvider;
  }

  public static CompositeServiceFactory create(
      Provider<SleepProfileRepository> repositoryProvider,
      Provider<SleepStatsRepository> firstStoreProvider,
      Provider<SleepDataStore> secondStoreProvider) {
    return new CompositeServiceFactory(repositoryProvider, firstStoreProvider, secondStoreProvider);
  }

  public static SyncSoundsUseCase newInstance(
      SleepProfileRepository repository,
      SleepStatsRepository firstStore,
      SleepDataStore secondStore) {
    return new SyncSoundsUseCase(repository, firstStore, secondStore);
  }

  /**
   * Resolves the providers in argument order (repository, stats repository, then data store) and
   * returns a new use case on every call.
   */
  @Override
  public SyncSoundsUseCase get() {
    return newInstance(repositoryProvider.get(), firstStoreProvider.get(), secondStoreProvider.get());
  }
}
