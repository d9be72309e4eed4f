package com.cyrirel.sleep.di.factory;

import javax.inject.Provider;

public final class BillingClientFactory implements Provider {
    private final PurchaseModule module;

    public BillingClientFactory(PurchaseModule module) {
        this.module = module;
    }

    public static BillingClientFactory create(PurchaseModule module) {
        return new BillingClientFactory(module);
    }

    public static b.c.a.a.b_2 provideBillingClient(PurchaseModule module) {
        return (b.c.a.a.b_2) c.a.b_2.c(module.billingClient());
    }

    @Override
    public b.c.a.a.b_2 get() {
        return provideBillingClient(module);
    }
}
