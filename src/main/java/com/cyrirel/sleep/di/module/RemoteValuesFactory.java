/*
 * Binds the FacebookDeferredAppLinkFetcher as the DeferredAppLinkFetcher. It passes the fetcher
 * through RemoteConfigModule and then returns the fetcher itself.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.repository.remoteconfig.DeferredAppLinkFetcher;
import com.cyrirel.sleep.repository.remoteconfig.FacebookDeferredAppLinkFetcher;

public final class RemoteValuesFactory implements javax.inject.Provider<DeferredAppLinkFetcher> {
  private final RemoteConfigModule module;

  /**
   * Yields the FacebookDeferredAppLinkFetcher that becomes the binding. In the static method, the
   * parameter of the same name is that fetcher, not this provider.
   */
  private final javax.inject.Provider<FacebookDeferredAppLinkFetcher> valuesProvider;

  public RemoteValuesFactory(RemoteConfigModule module,
      javax.inject.Provider<FacebookDeferredAppLinkFetcher> valuesProvider) {
    this.module = module;
    this.valuesProvider = valuesProvider;
  }

  @Override
  public DeferredAppLinkFetcher get() {
    return provideRemoteValues(module, valuesProvider.get());
  }

  public static RemoteValuesFactory create(RemoteConfigModule module,
      javax.inject.Provider<FacebookDeferredAppLinkFetcher> valuesProvider) {
    return new RemoteValuesFactory(module, valuesProvider);
  }

  public static DeferredAppLinkFetcher provideRemoteValues(RemoteConfigModule instance,
      FacebookDeferredAppLinkFetcher valuesProvider) {
    // The given instance itself is returned as the binding.
    instance.provideAppLinkStore(valuesProvider);
    // provideAppLinkStore's result is not used, and a null fetcher throws a NullPointerException
    // here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(valuesProvider);
  }
}
