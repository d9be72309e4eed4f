/*
 * Supplies a new UpdateUserUseCase on each get(), built around the SleepProfileRepository the
 * stored provider returns at that moment; create() and the constructor only keep the provider.
 */
package com.cyrirel.sleep.injection.factories;

import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import javax.inject.Provider;

public final class ServiceFactory implements Provider {
  private final Provider<SleepProfileRepository> repositoryProvider;

  public ServiceFactory(Provider<SleepProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ServiceFactory create(Provider<SleepProfileRepository> repositoryProvider) {
    return new ServiceFactory(repositoryProvider);
  }

  /**
   * Lets callers with a repository in hand build the use case without a provider.
   */
  public static UpdateUserUseCase newInstance(SleepProfileRepository repository) {
    return new UpdateUserUseCase(repository);
  }

  @Override
  public UpdateUserUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
