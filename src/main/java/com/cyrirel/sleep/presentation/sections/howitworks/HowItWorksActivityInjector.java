/*
 * Sets a HowItWorksActivity's presenter field to the given HowItWorksPresenter.
 */
package com.cyrirel.sleep.presentation.sections.howitworks;

public final class HowItWorksActivityInjector {
  public static void injectPresenter(HowItWorksActivity instance, HowItWorksPresenter presenter) {
    instance.presenter = presenter;
  }
}
