/*
 * Produces a LocalPurchaseStore by passing the AppDatabase from its provider to
 * PurchaseModule.localPurchaseStore. get() fetches the database on every call, and the static
 * provideLocalPurchaseStore does the delegation and the null check.
 */
package com.cyrirel.sleep.di.factory;

import com.cyrirel.sleep.database.AppDatabase;
import com.cyrirel.sleep.purchase.store.LocalPurchaseStore;

import javax.inject.Provider;

public final class PurchaseRepositoryFactory implements Provider {
    private final Provider<AppDatabase> databaseProvider;
    private final PurchaseModule module;

    public PurchaseRepositoryFactory(PurchaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static PurchaseRepositoryFactory create(PurchaseModule module, Provider<AppDatabase> databaseProvider) {
        return new PurchaseRepositoryFactory(module, databaseProvider);
    }

    public static LocalPurchaseStore provideLocalPurchaseStore(PurchaseModule module, AppDatabase database) {
        return (LocalPurchaseStore) dagger.internal.Preconditions.checkNotNullFromProvides(module.localPurchaseStore(database));
    }

    @Override
    public LocalPurchaseStore get() {
        // No result is cached here, so repeated get() calls repeat both the database lookup and
        // the module call.
        return provideLocalPurchaseStore(module, databaseProvider.get());
    }
}
