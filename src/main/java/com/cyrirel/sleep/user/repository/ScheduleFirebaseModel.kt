/*
 * Holds a Firestore sleep schedule of bed and wake-up times plus an edit Timestamp.
 */
package com.cyrirel.sleep.user.repository

import androidx.annotation.Keep
import com.google.firebase.Timestamp

@Keep
class ScheduleFirebaseModel {

    /**
     * If a document lacks this field, it stays unset and reading it throws.
     */
    lateinit var bedTime: LocalTimeFirebaseModel

    lateinit var wakeUpTime: LocalTimeFirebaseModel

    lateinit var editDate: Timestamp
}
