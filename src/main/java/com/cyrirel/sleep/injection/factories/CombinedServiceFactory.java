/*
 * Builds an AcceptAgreementUseCase on demand from a SleepProfileRepository and a PlaybackCallback,
 * each pulled from its own Provider.
 */
package com.cyrirel.sleep.injection.factories;

import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.util.common.callback.PlaybackCallback;
import javax.inject.Provider;

public final class CombinedServiceFactory implements Provider {
  private final Provider<SleepProfileRepository> repositoryProvider;

  private final Provider<PlaybackCallback> storeProvider;

  /**
   * Stores the two providers without calling them, so nothing is resolved until get() runs.
   */
  public CombinedServiceFactory(
      Provider<SleepProfileRepository> repositoryProvider, Provider<PlaybackCallback> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  public static CombinedServiceFactory create(
      Provider<SleepProfileRepository> repositoryProvider, Provider<PlaybackCallback> storeProvider) {
    return new CombinedServiceFactory(repositoryProvider, storeProvider);
  }

  /**
   * Shared construction step, so get() and callers holding ready instances build the use case the
   * same way.
   */
  public static AcceptAgreementUseCase newInstance(
      SleepProfileRepository repository, PlaybackCallback store) {
    return new AcceptAgreementUseCase(repository, store);
  }

  /**
   * Calls each provider once per call, repository first, and returns a new AcceptAgreementUseCase
   * every time.
   */
  @Override
  public AcceptAgreementUseCase get() {
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }
}
