/*
 * Sealed set of parcelable singleton objects naming where a sale screen was opened from, so the
 * value can travel in intent extras and tag analytics events.
 */
package com.cyrirel.sleep.presentation.sections.shop.sale

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class SaleSource : Parcelable {
    @Parcelize
    object Onboarding : SaleSource()

    @Parcelize
    object HighlightsTab : SaleSource()

    @Parcelize
    object TrendsTab : SaleSource()

    @Parcelize
    object Splash : SaleSource()

    @Parcelize
    object Subscription : SaleSource()

    @Parcelize
    object HighlightsCard : SaleSource()

    @Parcelize
    object ForYouCard : SaleSource()
}
