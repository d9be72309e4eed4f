/*
 * Contract a sale screen implements: show details from a WdConfig, and expose close and continue
 * taps as streams.
 */
package com.cyrirel.sleep.presentation.sections.shop.sale

import com.cyrirel.sleep.remoteconfig.WdConfig
import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface SaleView : MvpView {

    fun showDetails(config: WdConfig)

    fun closeClicks(): Observable<Unit>

    fun continueClicks(): Observable<Unit>
}
