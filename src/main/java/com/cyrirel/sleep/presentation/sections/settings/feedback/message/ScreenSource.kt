/*
 * Tells the feedback message screen which entry point opened it. The value travels as an Intent
 * extra and ends up in the presenter state. Three cases take no arguments; they are singletons
 * with private constructors. Each writes a single 1, and its creator returns the shared instance
 * on any nonzero read, so an unparcelled value is the same object and identity comparisons keep
 * working. SmartFeedback is a data class whose only parcelled field is a session count.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback.message

import android.os.Parcel
import android.os.Parcelable

sealed class ScreenSource : Parcelable {
    class FeedbackSource private constructor() : ScreenSource() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This 1 is only a marker; the creator below checks it is nonzero.
            out.writeInt(1)
        }

        companion object {
            /**
             * The sole instance. WriteFeedbackActivity compares the source against it to pick the
             * email subject.
             */
            val FEEDBACK = FeedbackSource()

            @JvmField
            val CREATOR: Parcelable.Creator<FeedbackSource> = FeedbackSourceCreator()
        }

        class FeedbackSourceCreator : Parcelable.Creator<FeedbackSource> {
            override fun createFromParcel(`in`: Parcel): FeedbackSource? {
                // A parcel holding 1 gives back FEEDBACK, not a new object; a 0 gives null.
                return if (`in`.readInt() != 0) {
                    FEEDBACK
                } else null
            }

            override fun newArray(size: Int): Array<FeedbackSource?> {
                return arrayOfNulls(size)
            }
        }
    }

    class SupportSource private constructor() : ScreenSource() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {
            val SUPPORT = SupportSource()

            @JvmField
            val CREATOR: Parcelable.Creator<SupportSource> = SupportSourceCreator()
        }

        class SupportSourceCreator : Parcelable.Creator<SupportSource> {
            override fun createFromParcel(`in`: Parcel): SupportSource? {
                // Returns the shared SUPPORT instance, keeping identity across the Intent round
                // trip.
                return if (`in`.readInt() != 0) {
                    SUPPORT
                } else null
            }

            override fun newArray(size: Int): Array<SupportSource?> {
                return arrayOfNulls(size)
            }
        }
    }

    class RatingSource private constructor() : ScreenSource() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {
            val RATING = RatingSource()

            @JvmField
            val CREATOR: Parcelable.Creator<RatingSource> = RatingSourceCreator()
        }

        class RatingSourceCreator : Parcelable.Creator<RatingSource> {
            override fun createFromParcel(`in`: Parcel): RatingSource? {
                // Returns the shared RATING instance, so type checks and equality on the source
                // still match after unparcelling.
                return if (`in`.readInt() != 0) {
                    RATING
                } else null
            }

            override fun newArray(size: Int): Array<RatingSource?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Because this is a data class, two values with the same session count compare equal.
     */
    data class SmartFeedback(val sessions: Int) : ScreenSource() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(sessions)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SmartFeedback> = SmartFeedbackCreator()
        }

        class SmartFeedbackCreator : Parcelable.Creator<SmartFeedback> {
            override fun createFromParcel(`in`: Parcel): SmartFeedback {
                // Reads back the one int written above, e.g. sessions 5 is written as 5 and
                // restored as SmartFeedback(5).
                return SmartFeedback(`in`.readInt())
            }

            override fun newArray(size: Int): Array<SmartFeedback?> {
                return arrayOfNulls(size)
            }
        }
    }
}
