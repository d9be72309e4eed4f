/*
 * Static setters that give a DiscountActivity its RxBilling client, PolicyLinks, presenter,
 * DiscountPlan and DiscountOffer, each by plain assignment.
 */
package com.cyrirel.sleep.presentation.sections.subscription.discount;

import com.cyrirel.sleep.core.features.discount.DiscountOffer;
import com.cyrirel.sleep.core.features.discount.DiscountPlan;
import com.cyrirel.sleep.common.PolicyLinks;

public final class DiscountInjector {
  public static void injectRxBilling(DiscountActivity instance, com.jalvivo.rxbilling.client.RxBilling rxBilling) {
    instance.rxBilling = rxBilling;
  }

  public static void injectPolicyLinks(DiscountActivity instance, PolicyLinks policyLinks) {
    instance.policyLinks = policyLinks;
  }

  public static void injectPresenter(DiscountActivity instance, DiscountPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The plan and the offer arrive through separate calls, and each call replaces that field's
   * earlier value, including with null.
   */
  public static void injectPlan(DiscountActivity instance, DiscountPlan plan) {
    instance.plan = plan;
  }

  public static void injectOffer(DiscountActivity instance, DiscountOffer offer) {
    instance.offer = offer;
  }
}
