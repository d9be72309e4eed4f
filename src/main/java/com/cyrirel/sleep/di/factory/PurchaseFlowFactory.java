/*
 * Assembles a SleepSettingsStore from three purchase stores (local, Google and REST), a
 * StateHolder, a PurchaseMapper, an ErrorCallback and a SettingsStore, handing all seven to
 * PurchaseModule.sleepSettingsStore. Each dependency arrives through its own Provider. On each
 * call, get() pulls one value from every provider and then delegates to the static
 * provideSleepSettingsStore, which rejects a null module result. The parameter order (local,
 * Google, REST, state, mapper, error, settings) is the same in the constructor, create, the static
 * method and the module call, so adding a dependency means updating all four together.
 */
package com.cyrirel.sleep.di.factory;

import com.cyrirel.sleep.util.common.error.ErrorCallback;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.state.StateHolder;
import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.n.b.PurchaseMapper;
import com.cyrirel.sleep.purchase.store.GooglePurchaseStore;
import com.cyrirel.sleep.purchase.store.LocalPurchaseStore;
import com.cyrirel.sleep.purchase.store.RestPurchaseStore;

import javax.inject.Provider;

public final class PurchaseFlowFactory implements Provider {
    private final Provider<ErrorCallback> errorCallbackProvider;
    private final Provider<SettingsStore> settingsStoreProvider;
    private final Provider<GooglePurchaseStore> googlePurchaseStoreProvider;
    private final Provider<LocalPurchaseStore> localPurchaseStoreProvider;
    private final PurchaseModule module;
    private final Provider<PurchaseMapper> purchaseMapperProvider;
    private final Provider<RestPurchaseStore> restPurchaseStoreProvider;
    private final Provider<StateHolder> stateHolderProvider;

    /**
     * Takes the module plus seven providers in a fixed order that differs from the field
     * declaration order. The references are only stored here, and no provider is queried until
     * get().
     */
    public PurchaseFlowFactory(
            PurchaseModule module,
            Provider<LocalPurchaseStore> localPurchaseStoreProvider,
            Provider<GooglePurchaseStore> googlePurchaseStoreProvider,
            Provider<RestPurchaseStore> restPurchaseStoreProvider,
            Provider<StateHolder> stateHolderProvider,
            Provider<PurchaseMapper> purchaseMapperProvider,
            Provider<ErrorCallback> errorCallbackProvider,
            Provider<SettingsStore> settingsStoreProvider
    ) {
        this.module = module;
        this.localPurchaseStoreProvider = localPurchaseStoreProvider;
        this.googlePurchaseStoreProvider = googlePurchaseStoreProvider;
        this.restPurchaseStoreProvider = restPurchaseStoreProvider;
        this.stateHolderProvider = stateHolderProvider;
        this.purchaseMapperProvider = purchaseMapperProvider;
        this.errorCallbackProvider = errorCallbackProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    public static PurchaseFlowFactory create(
            PurchaseModule module,
            Provider<LocalPurchaseStore> localPurchaseStoreProvider,
            Provider<GooglePurchaseStore> googlePurchaseStoreProvider,
            Provider<RestPurchaseStore> restPurchaseStoreProvider,
            Provider<StateHolder> stateHolderProvider,
            Provider<PurchaseMapper> purchaseMapperProvider,
            Provider<ErrorCallback> errorCallbackProvider,
            Provider<SettingsStore> settingsStoreProvider
    ) {
        return new PurchaseFlowFactory(
                module,
                localPurchaseStoreProvider,
                googlePurchaseStoreProvider,
                restPurchaseStoreProvider,
                stateHolderProvider,
                purchaseMapperProvider,
                errorCallbackProvider,
                settingsStoreProvider
        );
    }

    /**
     * Usable without a factory instance when the caller already holds every dependency. The
     * arguments go to the module unchanged and in the same order.
     */
    public static SleepSettingsStore provideSleepSettingsStore(
            PurchaseModule module,
            LocalPurchaseStore localPurchaseStore,
            GooglePurchaseStore googlePurchaseStore,
            RestPurchaseStore restPurchaseStore,
            StateHolder stateHolder,
            PurchaseMapper purchaseMapper,
            ErrorCallback errorCallback,
            SettingsStore settingsStore
    ) {
        // A null from module.sleepSettingsStore becomes a NullPointerException here rather than a
        // null result.
        return (SleepSettingsStore) dagger.internal.Preconditions.checkNotNullFromProvides(
                module.sleepSettingsStore(
                        localPurchaseStore,
                        googlePurchaseStore,
                        restPurchaseStore,
                        stateHolder,
                        purchaseMapper,
                        errorCallback,
                        settingsStore
                )
        );
    }

    @Override
    public SleepSettingsStore get() {
        // Each of the seven providers is queried once per call, left to right from
        // localPurchaseStoreProvider to settingsStoreProvider. If any provider throws, the later
        // ones are not queried and the module is not called.
        return provideSleepSettingsStore(
                module,
                localPurchaseStoreProvider.get(),
                googlePurchaseStoreProvider.get(),
                restPurchaseStoreProvider.get(),
                stateHolderProvider.get(),
                purchaseMapperProvider.get(),
                errorCallbackProvider.get(),
                settingsStoreProvider.get()
        );
    }
}
