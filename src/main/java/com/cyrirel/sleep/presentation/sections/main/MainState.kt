/*
 * Lists the main screen's states as a sealed Parcelable hierarchy, so they can be parceled and
 * matched exhaustively. Four states are objects that carry no data; MorningState and PushState
 * carry a payload and print it under a shortened name.
 */
package com.cyrirel.sleep.presentation.sections.main

import android.os.Parcelable
import com.cyrirel.sleep.presentation.fcm.PushData
import com.cyrirel.sleep.presentation.sections.morning.quality.QualitySource
import kotlinx.android.parcel.Parcelize

sealed class MainState : Parcelable {
    @Parcelize
    object LoadingState : MainState()
    @Parcelize
    object IdleState : MainState()
    @Parcelize
    object RitualState : MainState()
    @Parcelize
    data class MorningState(val morningSource: QualitySource) : MainState() {
        override fun toString(): String = "Morning(morningSource=$morningSource)"
    }
    @Parcelize
    object FinishedState: MainState()
    @Parcelize
    data class PushState(val pushData: PushData): MainState() {
        override fun toString(): String = "Push(pushData=$pushData)"
    }
}
