/*
 * Assigns a HeartCheckFragment's presenter field, replacing any earlier value without checks.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.heartcheck;

public final class HeartCheckInjector {
  public static void injectPresenter(HeartCheckFragment instance, HeartCheckPresenter presenter) {
    instance.presenter = presenter;
  }
}
