package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.gdpr.AgreementObserver;
import com.cyrirel.sleep.presentation.gdpr.AgreementObserverImpl;

public final class AgreementObserverFactory implements javax.inject.Provider {
  public static AgreementObserver bindAgreementObserver(AppModule module,
      AgreementObserverImpl provider) {
    // The given implementation itself is returned as the bound type.
    module.provideAgreementObserver(provider);
    dagger.internal.Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
