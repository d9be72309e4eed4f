/*
 * Converts Play billing purchases into GooglePurchase values and then PurchaseEntity rows, merges
 * those rows with stored ones, and derives SubscriptionState or ProductInfo from entities.
 * Purchase type is a PurchaseType in memory and the integer 1 or 2 in entities, so toEntities and
 * buildProductInfo must keep the same encoding.
 */
package com.cyrirel.sleep.n.b

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.cyrirel.sleep.database.purchase.PurchaseEntity
import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.billing.ProductInfo
import com.cyrirel.sleep.billing.PurchaseType
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.purchase.store.GooglePurchase

class PurchaseMapperImpl : PurchaseMapper {

    // Google entries override local ones; a local entry stays synced only while its order id still matches
    override fun mergePurchases(
        googlePurchase: List<PurchaseEntity>,
        localPurchase: List<PurchaseEntity>
    ):
            List<PurchaseEntity> {
        val googleMap = googlePurchase.associateBy { it.productId }
        val localMap = localPurchase.associateBy { it.productId }
        // Both lists are keyed by productId, and adding maps lets Google entries replace local
        // ones. So value is the Google entity whenever both exist, and stays the local entity for
        // keys only stored locally.
        return (localMap + googleMap).map { (productId, value) ->
            val local = localMap[productId]
            val remote = googleMap[productId]
            val orderId = local?.orderId
            val googleOrderId = remote?.orderId ?: orderId
            // Elvis binds tighter than &&, so this reads (local synced, else false) and equal
            // order ids. For example, local synced with order X and Google order Y gives false; a
            // local-only row compares its own id and keeps its flag; a Google-only row gives
            // false.
            val synced = local?.synced ?: false && orderId == googleOrderId
            // Only rows Google returned stay active, so local-only rows become inactive.
            val active = remote?.active ?: false

            value.copy(synced = synced, active = active)
        }
    }


    override fun buildState(
        purchases: List<PurchaseEntity>,
        hasTrialDeepLink: Boolean
    ): SubscriptionState {
        val activePurchases =
            purchases.filter { it.active }
        // Branch order matters. A trial deep link wins with an empty product set even when
        // purchases exist. Otherwise active rows map to BoosterProduct, dropping unknown ids. No
        // rows at all means NotSubscribed, and rows that are all inactive mean Expired.
        return when {
            hasTrialDeepLink -> SubscriptionState.ActiveSubscription(
                setOf(),
                hasTrialDeepLink
            )
            activePurchases.isNotEmpty() -> SubscriptionState.ActiveSubscription(
                activePurchases.mapNotNull { BoosterProduct.findById(it.productId) }.toSet(),
                hasTrialDeepLink
            )
            purchases.isEmpty() -> SubscriptionState.NotSubscribed
            else -> SubscriptionState.Expired
        }
    }

    override fun toEntities(purchases: List<GooglePurchase>): List<PurchaseEntity> {
        return purchases.map { purchase ->
            // stored purchase type: 2 for in-app products, 1 for subscriptions
            val type: Int = if (purchase.type == PurchaseType.INAPP) {
                2
            } else {
                1
            }
            // New entities always start unsynced and active; mergePurchases later sets both flags
            // against stored rows.
            return@map PurchaseEntity(
                productId = purchase.sku,
                orderId = purchase.orderId,
                purchaseToken = purchase.purchaseToken,
                purchaseType = type,
                synced = false,
                active = true
            )
        }
    }

    /**
     * The type comes from the skuType argument, not from the purchase, so callers must pass the
     * kind used to query the list. Only the first sku of each purchase is kept.
     */
    override fun toGooglePurchases(skuType: String, purchases: List<Purchase>): List<GooglePurchase> {
        return purchases.map { purchase ->
            return@map GooglePurchase(
                purchase.skus[0],
               if (skuType == BillingClient.SkuType.INAPP) {
                    PurchaseType.INAPP
                } else {
                    PurchaseType.SUBSCRIPTION
                }, purchase.orderId, purchase.purchaseToken, purchase.isAcknowledged, purchase.purchaseState
            )
        }
    }

    override fun toProductInfo(entity: PurchaseEntity): ProductInfo {
        // Only types 1 and 2 are accepted; any other value throws IllegalArgumentException.
        return when (entity.purchaseType) {
            1 -> buildProductInfo(entity)
            2 -> buildProductInfo(entity)
            else -> throw IllegalArgumentException("Unknown purchase type ${entity.purchaseType}")
        }
    }

    /**
     * Reverses the toEntities encoding: 2 becomes INAPP and anything else SUBSCRIPTION.
     */
    private fun buildProductInfo(entity: PurchaseEntity): ProductInfo {
        val productId = entity.productId
        val orderId = entity.orderId
        val purchaseToken = entity.purchaseToken
        return ProductInfo(
            productId,
            if (entity.purchaseType == 2) PurchaseType.INAPP else PurchaseType.SUBSCRIPTION,
            orderId,
            purchaseToken
        )
    }
}
