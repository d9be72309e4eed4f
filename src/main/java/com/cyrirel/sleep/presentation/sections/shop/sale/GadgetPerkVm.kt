/*
 * Holds resource IDs for one perk row, not resolved values.
 */
package com.cyrirel.sleep.presentation.sections.shop.sale

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class GadgetPerkVm(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val desc: Int
)
