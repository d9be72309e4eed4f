package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.gdpr.AgreementObserver;
import com.cyrirel.sleep.presentation.gdpr.AgreementObserverImpl;

public final class AgreementObserverFactory implements f.a.a {
  public static AgreementObserver bindAgreementObserver(AppModule module,
      AgreementObserverImpl provider) {
    // The given implementation itself is returned as the bound type.
    module.provideAgreementObserver(provider);
    c.a.b_2.c(provider);
    return provider;
  }
}
