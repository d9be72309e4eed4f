/*
 * Supplies a PurchaseMapper from PurchaseModule.purchaseMapper(). get() and the static
 * provideStore share the same delegation and null check, and the module is asked again on every
 * call.
 */
package com.cyrirel.sleep.di.factory;

import com.cyrirel.sleep.n.b.PurchaseMapper;

import javax.inject.Provider;

public final class PurchaseStoreFactory implements Provider {
    private final PurchaseModule module;

    public PurchaseStoreFactory(PurchaseModule module) {
        this.module = module;
    }

    public static PurchaseStoreFactory create(PurchaseModule module) {
        return new PurchaseStoreFactory(module);
    }

    public static PurchaseMapper provideStore(PurchaseModule module) {
        return (PurchaseMapper) dagger.internal.Preconditions.checkNotNullFromProvides(module.purchaseMapper());
    }

    @Override
    public PurchaseMapper get() {
        return provideStore(this.module);
    }
}
