package com.cyrirel.sleep.di.factory

import android.content.Context
import com.cyrirel.sleep.api2.RestApi
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.database.AppDatabase
import com.cyrirel.sleep.intent.BillingIntentValidator
import com.cyrirel.sleep.n.b.PurchaseMapper
import com.cyrirel.sleep.n.b.PurchaseMapperImpl
import com.cyrirel.sleep.purchase.store.BillingRepositoryImpl
import com.cyrirel.sleep.purchase.store.GooglePurchaseStore
import com.cyrirel.sleep.purchase.store.LocalPurchaseStore
import com.cyrirel.sleep.purchase.store.LocalPurchaseStoreImpl
import com.cyrirel.sleep.purchase.store.PurchaseRepositoryImpl
import com.cyrirel.sleep.purchase.store.RestPurchaseStore
import com.cyrirel.sleep.purchase.store.RestPurchaseStoreImpl
import com.cyrirel.sleep.state.StateHolder
import com.cyrirel.sleep.util.common.error.ErrorCallback
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.jalvivo.rxbilling.client.RxBilling
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PurchaseModule {

    @Provides
    @Singleton
    fun billingClient(): RxBilling = RxBilling()

    @Provides
    @Singleton
    fun purchaseMapper(): PurchaseMapper = PurchaseMapperImpl()

    @Provides
    @Singleton
    fun localPurchaseStore(database: AppDatabase): LocalPurchaseStore = LocalPurchaseStoreImpl(database.purchaseDao)

    @Provides
    @Singleton
    fun restPurchaseStore(restApi: RestApi): RestPurchaseStore = RestPurchaseStoreImpl(restApi)

    @Provides
    @Singleton
    fun googlePurchaseStore(billingClient: RxBilling, purchaseMapper: PurchaseMapper): GooglePurchaseStore =
        BillingRepositoryImpl(billingClient, purchaseMapper)

    @Provides
    @Singleton
    fun sleepSettingsStore(
        localPurchaseStore: LocalPurchaseStore,
        googlePurchaseStore: GooglePurchaseStore,
        restPurchaseStore: RestPurchaseStore,
        stateHolder: StateHolder,
        purchaseMapper: PurchaseMapper,
        context: Context,
        errorCallback: ErrorCallback,
        settingsStore: SettingsStore
    ): SleepSettingsStore = PurchaseRepositoryImpl(
        localPurchaseStore,
        googlePurchaseStore,
        restPurchaseStore,
        stateHolder,
        purchaseMapper,
        BillingIntentValidator(context),
        errorCallback,
        settingsStore
    )
}
