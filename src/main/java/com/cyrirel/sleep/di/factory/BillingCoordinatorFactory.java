/*
 * Builds a GooglePurchaseStore from an RxBilling client and a PurchaseMapper by passing both to
 * PurchaseModule.googlePurchaseStore. The factory holds providers rather than instances, so get()
 * resolves both dependencies again on each call. A caller that already has the instances can use
 * the static provideGooglePurchaseStore and skip the providers.
 */
package com.cyrirel.sleep.di.factory;

import com.cyrirel.sleep.n.b.PurchaseMapper;
import com.cyrirel.sleep.purchase.store.GooglePurchaseStore;

import javax.inject.Provider;

public final class BillingCoordinatorFactory implements Provider {
    private final Provider<com.jalvivo.rxbilling.client.RxBilling> billingClientProvider;
    private final Provider<PurchaseMapper> purchaseMapperProvider;
    private final PurchaseModule module;

    public BillingCoordinatorFactory(
            PurchaseModule module,
            Provider<com.jalvivo.rxbilling.client.RxBilling> billingClientProvider,
            Provider<PurchaseMapper> purchaseMapperProvider
    ) {
        this.module = module;
        this.billingClientProvider = billingClientProvider;
        this.purchaseMapperProvider = purchaseMapperProvider;
    }

    public static BillingCoordinatorFactory create(
            PurchaseModule module,
            Provider<com.jalvivo.rxbilling.client.RxBilling> billingClientProvider,
            Provider<PurchaseMapper> purchaseMapperProvider
    ) {
        return new BillingCoordinatorFactory(module, billingClientProvider, purchaseMapperProvider);
    }

    public static GooglePurchaseStore provideGooglePurchaseStore(
            PurchaseModule module,
            com.jalvivo.rxbilling.client.RxBilling billingClient,
            PurchaseMapper purchaseMapper
    ) {
        return (GooglePurchaseStore) dagger.internal.Preconditions.checkNotNullFromProvides(module.googlePurchaseStore(billingClient, purchaseMapper));
    }

    @Override
    public GooglePurchaseStore get() {
        // Arguments are evaluated left to right, so the billing client provider is queried before
        // the mapper provider. Nothing here caches the result, so each get() asks the module
        // again.
        return provideGooglePurchaseStore(module, billingClientProvider.get(), purchaseMapperProvider.get());
    }
}
