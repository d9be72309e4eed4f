/*
 * Injects a MelodySelectFragment's dependencies by assigning its fields directly: setHandler
 * stores the presenter and setInput stores the billing client.
 */
package com.cyrirel.sleep.di.screens;

import com.jalvivo.rxbilling.client.RxBilling;

public final class ScreenBinder {
    public static void setHandler(MelodySelectFragment fragment, MelodiesPresenter handler) {
        fragment.presenter = handler;
    }

    public static void setInput(MelodySelectFragment fragment, RxBilling billingClient) {
        fragment.rxBilling = billingClient;
    }

}
