/*
 * Implements the Play purchase store over RxBilling. Subscription queries always run before in-app
 * ones. Purchase lists are filtered to the purchased state and mapped through PurchaseMapper, and
 * most results are delivered on the io scheduler. Several calls drop the returned data and report
 * only completion or error.
 */
package com.cyrirel.sleep.purchase.store

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsParams
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.data.repository.FetchSkuDetailsRequest
import com.cyrirel.sleep.n.b.PurchaseMapper
import com.jalvivo.rxbilling.client.RxBilling
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import timber.log.Timber

class BillingRepositoryImpl(
    private val rxBilling: RxBilling,
    private val mapper: PurchaseMapper
) : GooglePurchaseStore {

    // keeps only purchases in the purchased state
    private val transformer = { list: List<Purchase> -> list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED } }

    /**
     * The subscription history is fetched first; if it fails, the in-app request never starts.
     * Both results are discarded.
     */
    override fun getPurchaseHistory(): Completable = rxBilling
        .getPurchaseHistory(SkuType.SUBS)
        .ignoreElement()
        .andThen(rxBilling
            .getPurchaseHistory(SkuType.INAPP)
        )
        .ignoreElement()
        .observeOn(AppSchedulers.io())

    /**
     * The result lists subscriptions first, then in-app purchases. Both lists are filtered by
     * transformer before mapping, and a failure in either query fails the whole Single.
     */
    override fun getPurchases(): Single<List<GooglePurchase>> {
        return rxBilling
            .getPurchases(SkuType.SUBS)
            .doOnSuccess {
                Timber.e("")
            }
            .map(transformer)
            .map { listOfSubscriptions: List<Purchase> -> mapper.toGooglePurchases(SkuType.SUBS, listOfSubscriptions) }
            .flatMap { subscriptions ->
                    rxBilling
                        .getPurchases(SkuType.INAPP)
                        .map(transformer)
                        .map {
                            mapper.toGooglePurchases(SkuType.INAPP,it)
                        }
                        .map { products -> subscriptions + products }
            }
            .doOnSuccess { Timber.e("getPurchases $it") }
            .doOnError { Timber.e(it) }
            .observeOn(AppSchedulers.io())

    }

    /**
     * Consumes each purchased in-app item by its token. flatMapCompletable may run the consumes
     * concurrently, completes once all of them finish and errors as soon as any consume fails. An
     * empty list completes at once.
     */
    override fun consumeInAppPurchases(): Completable {
        return rxBilling
            .getPurchases(SkuType.INAPP)
            .map(transformer)
            .flatMapPublisher { Flowable.fromIterable(it) }
            .flatMapCompletable { purchase: Purchase ->
                val params = ConsumeParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                rxBilling.consumeProduct(params)
            }
            .observeOn(AppSchedulers.io())
    }


    /**
     * Subscription details are queried before product details. Both results are discarded, so this
     * only reports whether both queries succeeded.
     */
    override fun querySkuDetails(fetchSkuDetailsRequest: FetchSkuDetailsRequest): Completable {
        val queryForSubs = SkuDetailsParams
            .newBuilder()
            .setSkusList(fetchSkuDetailsRequest.subscriptions)
            .setType(SkuType.SUBS)
            .build()
        val queryForProducts = SkuDetailsParams
            .newBuilder()
            .setSkusList(fetchSkuDetailsRequest.products)
            .setType(SkuType.INAPP)
            .build()

        return rxBilling
            .getSkuDetails(queryForSubs)
            .flatMap { rxBilling.getSkuDetails(queryForProducts) }
            .doOnError { Timber.e(it) }
            .ignoreElement()
    }

    /**
     * Only the purchase token is sent with the acknowledgement.
     */
    override fun acknowledgePurchase(purchase: GooglePurchase): Completable =
        rxBilling.acknowledge(AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        )
            .observeOn(AppSchedulers.io())
}
