package com.cyrirel.sleep.presentation.fcm

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

// type is the value of the "type" field in the push message data.
sealed class PushData(type: Int, open val title: String) : Parcelable {

    /**
     * Parcelable so the push can be passed into the splash intent.
     */
    @Parcelize
    data class BedTime(
            override val title: String,
            val message: String) : PushData(TYPE, title) {

        companion object {
            /**
             * A "type" of 1 parses to this; other values, besides 3, are dropped.
             */
            const val TYPE = 1
        }
    }


    @Parcelize
    data class TimeToSleep(
            override val title: String,
            val message: String) : PushData(TYPE, title) {

        companion object {
            /**
             * A "type" of 3 parses to this.
             */
            const val TYPE = 3
        }
    }
}
