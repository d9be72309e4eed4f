/*
 * Assigns a WaitingFragment's presenter field, overwriting any value it held.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.waiting;

public final class WaitingInjector {
  public static void injectPresenter(WaitingFragment instance, WaitingPresenter presenter) {
    instance.presenter = presenter;
  }
}
