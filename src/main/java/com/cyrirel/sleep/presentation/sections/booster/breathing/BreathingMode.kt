/*
 * Three parcelable singleton modes; as a sealed class, a when over them needs no else branch.
 */
package com.cyrirel.sleep.presentation.sections.booster.breathing

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class BreathingMode : Parcelable {

    @Parcelize
    object FirstMode : BreathingMode()
    @Parcelize
    object SecondMode : BreathingMode()
    @Parcelize
    object ThirdMode : BreathingMode()

}
