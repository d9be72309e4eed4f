/*
 * Gives a SubscriptionsFaqActivity its RxBilling client and its FaqPresenter, each by direct field
 * assignment, in any order.
 */
package com.cyrirel.sleep.presentation.sections.settings.subscriptionsfaq;

public final class SubscriptionsFaqInjector {
  public static void injectRxBilling(SubscriptionsFaqActivity instance, com.jalvivo.rxbilling.client.RxBilling rxBilling) {
    instance.rxBilling = rxBilling;
  }

  public static void injectPresenter(SubscriptionsFaqActivity instance, FaqPresenter presenter) {
    instance.presenter = presenter;
  }
}
