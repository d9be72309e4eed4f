/*
 * Declares the conversions between Play billing purchases, the GooglePurchase model and stored
 * PurchaseEntity rows, plus merging remote with local rows and deriving subscription state or
 * ProductInfo from entities.
 */
package com.cyrirel.sleep.n.b

import com.android.billingclient.api.Purchase
import com.cyrirel.sleep.database.purchase.PurchaseEntity
import com.cyrirel.sleep.billing.ProductInfo
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.purchase.store.GooglePurchase

interface PurchaseMapper {

    fun buildState(purchases: List<PurchaseEntity>, hasTrialDeepLink: Boolean): SubscriptionState

    fun toEntities(purchases: List<GooglePurchase>): List<PurchaseEntity>

    fun toGooglePurchases(skuType: String, list: List<Purchase>): List<GooglePurchase>

    fun mergePurchases(googlePurchase: List<PurchaseEntity>, localPurchase: List<PurchaseEntity>): List<PurchaseEntity>

    fun toProductInfo(entity: PurchaseEntity): ProductInfo
}
