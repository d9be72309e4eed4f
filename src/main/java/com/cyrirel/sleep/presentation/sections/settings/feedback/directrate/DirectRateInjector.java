/*
 * Assigns a DirectRateActivity's presenter field, replacing any earlier value without checks.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback.directrate;

public final class DirectRateInjector {
  public static void injectPresenter(DirectRateActivity instance, DirectRatePresenter presenter) {
    instance.presenter = presenter;
  }
}
