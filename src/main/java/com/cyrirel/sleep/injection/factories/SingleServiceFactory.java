/*
 * Supplies a new GetUserSingleUseCase on each get(), wrapping whatever SleepProfileRepository the
 * stored provider returns then; construction goes through newInstance() so the static and provider
 * paths match.
 */
package com.cyrirel.sleep.injection.factories;

import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import javax.inject.Provider;

public final class SingleServiceFactory implements Provider {
  private final Provider<SleepProfileRepository> repositoryProvider;

  /**
   * Stores the provider only; no repository is looked up until get().
   */
  public SingleServiceFactory(Provider<SleepProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SingleServiceFactory create(Provider<SleepProfileRepository> repositoryProvider) {
    return new SingleServiceFactory(repositoryProvider);
  }

  public static GetUserSingleUseCase newInstance(SleepProfileRepository repository) {
    return new GetUserSingleUseCase(repository);
  }

  @Override
  public GetUserSingleUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
