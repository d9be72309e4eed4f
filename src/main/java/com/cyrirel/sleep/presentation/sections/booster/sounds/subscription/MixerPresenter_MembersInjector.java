/*
 * Static setters for an UnlockSoundsDialog. Each assigns one dependency to the dialog's field: an
 * ErrorLogger, a SoundsSubscriptionPresenter, the RxBilling client, a BoosterProduct stored as
 * skuItem, and an UpdateErrorLogger. None checks for null, and they may run in any order.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.subscription;

import com.cyrirel.sleep.presentation.sections.booster.ErrorLogger;
import com.jalvivo.rxbilling.lifecycle.UpdateErrorLogger;
import com.cyrirel.sleep.billing.BoosterProduct;

public final class MixerPresenter_MembersInjector {
  public static void injectErrorLogger(UnlockSoundsDialog instance, ErrorLogger errorLogger) {
    instance.errorLogger = errorLogger;
  }

  public static void injectPresenter(UnlockSoundsDialog instance,
      SoundsSubscriptionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRxBilling(UnlockSoundsDialog instance, com.jalvivo.rxbilling.client.RxBilling rxBilling) {
    instance.rxBilling = rxBilling;
  }

  public static void injectSkuItem(UnlockSoundsDialog instance, BoosterProduct skuItem) {
    instance.skuItem = skuItem;
  }

  public static void injectUpdateErrorLogger(UnlockSoundsDialog instance,
      UpdateErrorLogger updateErrorLogger) {
    instance.updateErrorLogger = updateErrorLogger;
  }
}
