/*
 * Contract between the upsell dialog and its presenter: three input streams the presenter
 * subscribes to and two commands it calls back.
 */
package com.cyrirel.sleep.presentation.sections.main.upsell

import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface DobivashkaView : MvpView {

    fun viewCreatedEvents(): Observable<Unit>

    fun continueClicks(): Observable<Unit>

    fun skuSelections(): Observable<BoosterProduct>

    fun launchPurchase(product: BoosterProduct)

    fun close()
}
