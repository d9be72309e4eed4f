package com.cyrirel.sleep.intent

import android.content.Context
import android.content.Intent
import io.reactivex.Completable

/**
 * Checks that Play Billing's service intent is answered by Google Play itself and by nothing else before
 * purchases are trusted; fails with [InvalidIntentException] otherwise.
 */
class BillingIntentValidator(private val context: Context) : IntentValidator {

    override fun validate(): Completable = Completable.fromAction {
        val intent = Intent(BILLING_ACTION).setPackage(PLAY_STORE_PACKAGE)
        val services = context.packageManager.queryIntentServices(intent, 0)
        if (services.isEmpty() || services.any { it.serviceInfo.packageName != PLAY_STORE_PACKAGE }) {
            throw InvalidIntentException(BILLING_ACTION, services.firstOrNull()?.serviceInfo?.packageName.orEmpty())
        }
    }

    private companion object {
        const val BILLING_ACTION = "com.android.vending.billing.InAppBillingService.BIND"
        const val PLAY_STORE_PACKAGE = "com.android.vending"
    }
}
