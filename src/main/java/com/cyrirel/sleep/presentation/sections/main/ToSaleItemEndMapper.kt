/*
 * Maps any MainState to SaleSource.Splash; the state's type and contents are not read.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource
import io.reactivex.functions.Function

internal object ToSaleItemEndMapper : Function<MainState, SaleSource.Splash> {
    override fun apply(it: MainState) = SaleSource.Splash
}
