/*
 * Static setters that fill an OnboardingActivity's navigator, presenter, GDPR helper, RxBilling
 * client and action mapper fields by plain assignment; no setter reads another field, so they may
 * run in any order.
 */
package com.cyrirel.sleep.presentation.sections.onboarding;

import com.cyrirel.sleep.presentation.gdpr.GdprHelper;

public final class OnboardingInjector {
  public static void injectNavigator(OnboardingActivity instance, OnboardingNavigator navigator) {
    instance.onboardingNavigator = navigator;
  }

  public static void injectPresenter(OnboardingActivity instance, OnboardingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGdprHelper(OnboardingActivity instance, GdprHelper gdprHelper) {
    instance.gdprHelper = gdprHelper;
  }

  public static void injectRxBilling(OnboardingActivity instance, com.jalvivo.rxbilling.client.RxBilling rxBilling) {
    instance.rxBilling = rxBilling;
  }

  public static void injectActionMapper(OnboardingActivity instance, ActionMapper actionMapper) {
    instance.actionMapper = actionMapper;
  }
}
