/*
 * Supplies the RxBilling client by delegating to PurchaseModule.billingClient(), either through
 * the static provideBillingClient or through the instance get(), and rejects a null result.
 */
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

    public static com.jalvivo.rxbilling.client.RxBilling provideBillingClient(PurchaseModule module) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // callers never receive null.
        return (com.jalvivo.rxbilling.client.RxBilling) dagger.internal.Preconditions.checkNotNullFromProvides(module.billingClient());
    }

    @Override
    public com.jalvivo.rxbilling.client.RxBilling get() {
        return provideBillingClient(module);
    }
}
