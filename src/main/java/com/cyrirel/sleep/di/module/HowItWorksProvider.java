/*
 * Builds the how-it-works presenter from HowItWorksModule using its analytics object, and rejects
 * a null presenter with a NullPointerException.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.howitworks.HowItWorksAnalytics;
import com.cyrirel.sleep.presentation.sections.howitworks.HowItWorksPresenter;

public final class HowItWorksProvider implements javax.inject.Provider<HowItWorksPresenter> {
  public static HowItWorksPresenter provideHowItWorks(HowItWorksModule instance, HowItWorksAnalytics howItWorksAnalytics) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHowItWorksPresenter(howItWorksAnalytics));
  }
}
