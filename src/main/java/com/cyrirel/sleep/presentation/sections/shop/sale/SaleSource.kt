package com.cyrirel.sleep.presentation.sections.shop.sale

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class SaleSource : Parcelable {
    @Parcelize
    object SaleSourceD : SaleSource()

    @Parcelize
    object SaleSourceC : SaleSource()

    @Parcelize
    object SaleSourceG : SaleSource()

    @Parcelize
    object SaleSourceE : SaleSource()

    @Parcelize
    object SaleSourceF : SaleSource()

    @Parcelize
    object SaleSourceB : SaleSource()

    @Parcelize
    object SaleSourceA : SaleSource()
}
