/*
 * Supplies HowItWorksPresenter to Dagger from HowItWorksModule. Each get() first resolves the
 * single analytics dependency and then hands it to the module.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.howitworks.HowItWorksAnalytics;
import com.cyrirel.sleep.presentation.sections.howitworks.HowItWorksPresenter;

public final class HowItWorksProvider implements javax.inject.Provider<HowItWorksPresenter> {
  private final HowItWorksModule instance;
  private final javax.inject.Provider<HowItWorksAnalytics> howItWorksAnalyticsProvider;

  public HowItWorksProvider(HowItWorksModule instance, javax.inject.Provider<HowItWorksAnalytics> howItWorksAnalyticsProvider) {
    this.instance = instance;
    this.howItWorksAnalyticsProvider = howItWorksAnalyticsProvider;
  }

  @Override
  public HowItWorksPresenter get() {
    return provideHowItWorks(instance, howItWorksAnalyticsProvider.get());
  }

  public static HowItWorksPresenter provideHowItWorks(HowItWorksModule instance, HowItWorksAnalytics howItWorksAnalytics) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
    // injection sites never see a null presenter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHowItWorksPresenter(howItWorksAnalytics));
  }
}
