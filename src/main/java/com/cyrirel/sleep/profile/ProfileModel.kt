/*
 * An immutable profile snapshot, built by ProfileLoader and combined by ProfileMerger from its
 * local and remote copies.
 */
package com.cyrirel.sleep.profile

import com.cyrirel.sleep.stats.SleepRecord
import com.cyrirel.sleep.stats.SleepSchedule

data class ProfileModel(
        val deviceIds: List<String>,
        val subscriptionStatus: Boolean,
        val sleeps: List<SleepRecord>,
        val schedule: SleepSchedule
)
