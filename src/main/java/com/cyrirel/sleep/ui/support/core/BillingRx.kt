package com.cyrirel.sleep.ui.support.core

import com.jalvivo.rxbilling.client.PurchasesUpdate
import com.jalvivo.rxbilling.client.RxBilling
import io.reactivex.Flowable

/** The billing client's streams that the purchase screens follow while they are started. */
object BillingRx {

    fun connectionEvents(rxBilling: RxBilling): Flowable<Boolean> = rxBilling.connect()

    fun purchaseUpdates(rxBilling: RxBilling): Flowable<PurchasesUpdate> = rxBilling.observeUpdates()

    /** Purchase flows that ended with something bought. */
    fun purchasesResults(rxBilling: RxBilling): Flowable<PurchasesUpdate> =
        purchaseUpdates(rxBilling).filter { it.isSuccess && it.purchases.isNotEmpty() }
}
