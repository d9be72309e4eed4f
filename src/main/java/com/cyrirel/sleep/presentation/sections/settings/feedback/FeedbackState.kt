/*
 * Parcelable so it can travel in a Bundle. SmartFeedback carries a session count and Dismissed
 * carries nothing.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class FeedbackState : Parcelable {

    @Parcelize
    object Dismissed : FeedbackState(), Parcelable

    @Parcelize
    data class SmartFeedback(val sessions: Int) : FeedbackState(), Parcelable
}
