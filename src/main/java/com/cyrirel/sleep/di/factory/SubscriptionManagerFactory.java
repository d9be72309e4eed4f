/*
 * Creates a RestPurchaseStore by handing the RestApi from its provider to
 * PurchaseModule.restPurchaseStore, with provideRestPurchaseStore also callable directly.
 */
package com.cyrirel.sleep.di.factory;

import com.cyrirel.sleep.api2.RestApi;
import com.cyrirel.sleep.purchase.store.RestPurchaseStore;

import javax.inject.Provider;

public final class SubscriptionManagerFactory implements Provider {
    private final Provider<RestApi> restApiProvider;
    private final PurchaseModule module;

    public SubscriptionManagerFactory(PurchaseModule module, Provider<RestApi> restApiProvider) {
        this.module = module;
        this.restApiProvider = restApiProvider;
    }

    public static SubscriptionManagerFactory create(PurchaseModule module, Provider<RestApi> restApiProvider) {
        return new SubscriptionManagerFactory(module, restApiProvider);
    }

    public static RestPurchaseStore provideRestPurchaseStore(PurchaseModule module, RestApi restApi) {
        return (RestPurchaseStore) dagger.internal.Preconditions.checkNotNullFromProvides(module.restPurchaseStore(restApi));
    }

    @Override
    public RestPurchaseStore get() {
        // The RestApi provider is queried on each get() and its value is passed straight through.
        // A null store from the module fails in provideRestPurchaseStore with a
        // NullPointerException.
        return provideRestPurchaseStore(module, restApiProvider.get());
    }
}
