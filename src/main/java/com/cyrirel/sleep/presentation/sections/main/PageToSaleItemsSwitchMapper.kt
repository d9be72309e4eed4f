/*
 * Same mapping as PageToSaleItemsMapper: TRENDS gives TrendsTab, HIGHLIGHTS gives HighlightsTab,
 * and every other tab gives an empty Maybe that emits nothing and completes.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

internal object PageToSaleItemsSwitchMapper :
    Function<MainView.Tab, MaybeSource<out SaleSource>> {
    override fun apply(it: MainView.Tab) =
        when (it) {
            MainView.Tab.TRENDS -> Maybe.just(SaleSource.TrendsTab)
            MainView.Tab.HIGHLIGHTS -> Maybe.just(SaleSource.HighlightsTab)
            else -> Maybe.empty<SaleSource>()
        }
}
