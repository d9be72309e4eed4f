/*
 * Holds one stored sleep span for Firestore, with nullable start and end Timestamps.
 */
package com.cyrirel.sleep.user.repository

import androidx.annotation.Keep
import com.google.firebase.Timestamp

@Keep
class SleepRecordFirebaseModel {

    var start: Timestamp? = null
    var end: Timestamp? = null
}
