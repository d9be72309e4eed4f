/*
 * Records a gadget purchase when the attached view first emits a purchase event: it sets the
 * gadgetBought setting, then logs a success event through the tracker.
 */
package com.cyrirel.sleep.presentation.sections.shop.shopify

import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.util.common.settings.SettingsStore
import timber.log.Timber
import javax.inject.Inject

class ShopifyPresenter @Inject constructor(
    private val preferences: SettingsStore,
    private val analytics: ShopifyTracker
) : BasePresenter<ShopifyView>() {

    fun bindView(view: ShopifyView) {
        super.attachView(view)
        disposables.add(view.purchaseEvents()
            .take(1)
            .subscribe {
                Timber.e("gadget bought")
                preferences.gadgetBought = true
                analytics.trackOpened()
            })
    }
}
