/*
 * Exposes an AgreementObserverImpl as the AgreementObserver type for injection: get pulls an
 * implementation from the injected provider and hands it to the static binding method, which
 * returns that same object.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.gdpr.AgreementObserver;
import com.cyrirel.sleep.presentation.gdpr.AgreementObserverImpl;

public final class AgreementObserverFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<AgreementObserverImpl> providerProvider;

  public AgreementObserverFactory(AppModule module,
      javax.inject.Provider<AgreementObserverImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AgreementObserver get() {
    return bindAgreementObserver(module, providerProvider.get());
  }

  /**
   * AppModule.provideAgreementObserver is called, but its return value is dropped. A null
   * implementation from the provider fails Dagger's not-null check with a NullPointerException.
   */
  public static AgreementObserver bindAgreementObserver(AppModule module,
      AgreementObserverImpl provider) {
    // The given implementation itself is returned as the bound type.
    module.provideAgreementObserver(provider);
    dagger.internal.Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
