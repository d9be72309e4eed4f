package com.cyrirel.sleep.billing

import com.cyrirel.sleep.database.purchase.PurchaseEntity
import com.cyrirel.sleep.n.b.PurchaseMapperImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// The purchase check: only an active purchase (or the deep-link lifetime) makes the user premium
class SubscriptionStateTest {

    private val mapper = PurchaseMapperImpl()

    private fun purchase(active: Boolean) =
        PurchaseEntity("booster_1y_69.99_3free", "GPA.1", "token", 1, synced = true, active = active)

    @Test
    fun userWhoNeverPaidOrWhoseSubscriptionEndedIsNotPremium() {
        for (state in listOf(mapper.buildState(emptyList(), false), mapper.buildState(listOf(purchase(active = false)), false))) {
            assertFalse(state.hasPurchasablePurchase())
            assertFalse(state.hasVisiblePurchase())
            assertFalse(state.hasPromotedPurchase())
        }
    }

    @Test
    fun activePurchaseMakesTheUserPremium() {
        assertTrue(mapper.buildState(listOf(purchase(active = true)), false).hasPurchasablePurchase())
    }
}
