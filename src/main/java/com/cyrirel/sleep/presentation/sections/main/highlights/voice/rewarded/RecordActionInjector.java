/*
 * Sets the ad loader, presenter and billing client on an UnlockDialog, the same three fields
 * HeartRateWiring sets on a different dialog type. Each setter writes one field and overwrites any
 * earlier value.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded;

import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager;
import com.jalvivo.rxbilling.client.RxBilling;

public final class RecordActionInjector {
    public static void injectAdLoader(UnlockDialog instance, CachedAdManager adLoader) {
        instance.adLoader = adLoader;
    }

    public static void injectPresenter(UnlockDialog instance, UnlockPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRxBilling(UnlockDialog instance, RxBilling rxBilling) {
        instance.rxBilling = rxBilling;
    }
}
