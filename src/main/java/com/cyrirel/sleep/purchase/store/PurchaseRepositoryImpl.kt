/*
 * Keeps Google Play purchases, the local purchase table and the backend in step, and turns them
 * into a SubscriptionState. Google purchases come through cachedPurchases, which marks the
 * StateHolder dirty on subscribe and fresh on success. The savePurchases transformer then merges
 * them with the stored rows and writes the result back. resetSettings also acknowledges purchases
 * with Google and posts each active, unsynced row to the REST store, marking it synced afterwards.
 * getSettings reads the local stream only while the holder is FRESH and refetches otherwise.
 */
package com.cyrirel.sleep.purchase.store

import com.cyrirel.sleep.n.b.PurchaseMapper
import com.cyrirel.sleep.database.purchase.PurchaseEntity
import com.cyrirel.sleep.util.common.error.ErrorCallback
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.state.StateHolder
import com.cyrirel.sleep.state.SyncState
import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.data.repository.FetchSkuDetailsRequest
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.util.shareSingle
import com.cyrirel.sleep.intent.IntentValidator
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleTransformer

class PurchaseRepositoryImpl(
    private val localStore: LocalPurchaseStore,
    private val googleStore: GooglePurchaseStore,
    private val restStore: RestPurchaseStore,
    private val cacheController: StateHolder,
    private val mapper: PurchaseMapper,
    private val intentValidator: IntentValidator,
    private val remoteLogger: ErrorCallback,
    private val preferences: SettingsStore
) : SleepSettingsStore {

    /**
     * Deferred so that each subscriber builds its own fetchAndCache chain against current Google
     * data.
     */
    private val cachedPurchases: Single<List<GooglePurchase>> = Single.defer {
        fetchAndCache()
            .shareSingle()
    }


    /**
     * Requests Google purchase history and, on success, marks the cache dirty so the next
     * getSettings refetches instead of reading local rows.
     */
    override fun clearSettings(): Completable {
        return googleStore.getPurchaseHistory()
            .doOnComplete { cacheController.markDirty() }
            .doOnComplete { timber.log.Timber.d("fetchHistory success") }
            .doOnError { timber.log.Timber.e(it) }
    }

    /**
     * Runs consume, history and fetch-and-save strictly in that order; the first failure ends the
     * chain and the later steps never run.
     */
    override fun enableSettings(): Completable {
        return googleStore.consumeInAppPurchases()
            .andThen(googleStore.getPurchaseHistory())
            .andThen(fetchAndSave())
            .ignoreElement()
    }

    override fun disableSettings(): Completable {
        val catalog = BoosterProduct.getMonthlyPrice()
        // Splits the catalog by type: lifetime product ids go in the first list and subscription
        // ids in the second.
        val skuRequest = FetchSkuDetailsRequest(
            catalog.filterIsInstance<BoosterProduct.LifetimeBooster>().map { it.productId },
            catalog.filterIsInstance<BoosterProduct.SubscriptionBooster>().map { it.productId }
        )

        return googleStore.querySkuDetails(skuRequest)
    }

    override fun saveSettingsChanges(): Completable {
        timber.log.Timber.d("invalidate")
        return fetchAndSave()
            .ignoreElement()

    }

    /**
     * Sends run concurrently, and any failed send fails the returned Completable; rows sent before
     * the failure stay marked, and unsent rows keep synced false, so the next call picks them up
     * again.
     */
    override fun resetSettings(): Completable {
        return cachedPurchases
            .flatMap { purchases ->
                acknowledge(purchases)
                    .andThen(Single.just(purchases))
            }
            .compose(savePurchases())
            .map { purchases ->
                val unsynced = mutableListOf<PurchaseEntity>()
                purchases.forEach {
                    if (it.active && !it.synced) {
                        unsynced.add(it)
                    }
                }
                unsynced
            }
            .flatMapPublisher { Flowable.fromIterable(it) }
            .flatMapCompletable { purchase ->
                val purchaseModel = mapper.toProductInfo(purchase)
                restStore.sendPurchase(purchaseModel)
                    .doOnComplete {
                        // Runs only after the server accepted the purchase, so a failed send
                        // leaves the row unsynced.
                        localStore.markAcknowledged(purchase.productId)
                    }
            }
    }

    override fun getSettings(): Single<SubscriptionState> {
        // When this flag is set, the state is built from an empty list and no store is read.
        val strictCheckout = preferences.deepLinkLifetime
        if (strictCheckout) {
            val dummyState = mapper.buildState(listOf(), strictCheckout)
            return Single.just(dummyState)
        }
        // In this class FRESH is set only by fetchAndCache on success, so local rows are used
        // then; any other state triggers a Google refetch and save.
        val source = if (cacheController.state == SyncState.FRESH) {
            localStore.observePurchases()
        } else {
            fetchAndSave()
        }
        return source.map { mapper.buildState(it, strictCheckout) }
    }

    // Acknowledge failures are logged and skipped so they don't break the chain
    private fun acknowledge(purchases: List<GooglePurchase>): Completable {
        // Only purchases that are not acknowledged and have purchaseState equal to 1 are
        // attempted; retry(2) gives each one up to three attempts.
        return Flowable.fromIterable(purchases)
            .filter { !it.isAcknowledged && it.purchaseState == 1 }
            .flatMapCompletable { purchase ->
                googleStore.acknowledgePurchase(purchase)
                    .retry(2)
                    .doOnError { timber.log.Timber.e(it) }
                    .doOnError { remoteLogger.onError(RuntimeException("acknowledge failed: $purchase", it)) }
                    .onErrorComplete()
            }
    }

    // Cache is marked dirty on subscribe and fresh once the purchases are loaded
    private fun fetchAndCache(): Single<List<GooglePurchase>> = googleStore.getPurchases()
        .flatMap { purchases ->
            intentValidator.validate()
                .toSingle { purchases }
                .onErrorReturnItem(emptyList())
        }
        .doOnSubscribe { cacheController.markDirty() }
        .doOnSuccess { cacheController.markFresh() }


    private fun fetchAndSave(): Single<List<PurchaseEntity>> {
        // If fetching, mapping or saving fails, it falls back to the locally stored purchases
        // instead of emitting the error.
        return Single.defer {
            cachedPurchases
                .compose(savePurchases())
                .onErrorResumeNext { localStore.observePurchases() }
                .shareSingle()
        }

    }

    private fun savePurchases(): SingleTransformer<List<GooglePurchase>, List<PurchaseEntity>> = SingleTransformer { source ->
        source.flatMap { purchases ->
            val saved = localStore.getPurchases()

            // For example, if Google returns nothing and two rows are stored, both are rewritten
            // with active false; if there are no stored rows, the mapped list is saved as is.
            var entities = mapper.toEntities(purchases)
            if (entities.isEmpty()) {
                entities = saved.map { it.copy(active = false) }
            } else if (saved.isNotEmpty()) {
                entities = mapper.mergePurchases(entities, saved)
            }
            Single.just(entities)
        }
            .doOnSuccess { localStore.savePurchases(it) }
    }
}
