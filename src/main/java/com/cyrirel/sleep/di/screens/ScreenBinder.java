package com.cyrirel.sleep.di.screens;

import b.c.a.a.b_2;

public final class ScreenBinder {
    public static void setHandler(MelodySelectFragment fragment, MelodiesPresenter handler) {
        fragment.presenter = handler;
    }

    public static void setInput(MelodySelectFragment fragment, b_2 billingClient) {
        fragment.rxBilling = billingClient;
    }

}
