package com.cyrirel.sleep.user.repository

import androidx.annotation.Keep

/** Stored user data. */
@Keep
class UserFirebaseProfile {

    lateinit var deviceIds: List<String>
    lateinit var sleeps: List<SleepRecordFirebaseModel>
    var subscription_status = false
    lateinit var sleepSchedule: ScheduleFirebaseModel

    companion object {
        /**
         * These constants match the property names, so they can key the field map passed to
         * updateUserFields.
         */
        const val SUBSCRIPTION_STATUS = "subscription_status"
        const val SCHEDULE = "sleepSchedule"
    }
}
