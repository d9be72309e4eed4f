package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.howitworks.HowItWorksAnalytics;
import com.cyrirel.sleep.presentation.sections.howitworks.HowItWorksPresenter;

public final class HowItWorksProvider implements f.a.a<HowItWorksPresenter> {
  public static HowItWorksPresenter provideHowItWorks(HowItWorksModule instance, HowItWorksAnalytics howItWorksAnalytics) {
    return c.a.b_2.c(instance.provideHowItWorksPresenter(howItWorksAnalytics));
  }
}
