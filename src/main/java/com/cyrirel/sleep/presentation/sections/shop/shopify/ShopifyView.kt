/*
 * Contract for a screen that signals a completed purchase as a Unit event.
 */
package com.cyrirel.sleep.presentation.sections.shop.shopify

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface ShopifyView : MvpView {

    fun purchaseEvents() : Observable<Unit>
}
