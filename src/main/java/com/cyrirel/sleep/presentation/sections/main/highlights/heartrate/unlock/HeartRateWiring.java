/*
 * Fills three fields of an UnlockDialogFragment: the ad loader, the presenter and the billing
 * client. Each field has its own static setter. The setters do not depend on each other, so they
 * can run in any order, and each call replaces the value set before.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.unlock;

import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager;
import com.jalvivo.rxbilling.client.RxBilling;

public final class HeartRateWiring {
    public static void injectAdLoader(UnlockDialogFragment instance, CachedAdManager adLoader) {
        instance.adLoader = adLoader;
    }

    public static void injectPresenter(UnlockDialogFragment instance, UnlockPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRxBilling(UnlockDialogFragment instance, RxBilling rxBilling) {
        instance.rxBilling = rxBilling;
    }
}
