/*
 * Fetches grouped sleep sounds, the user profile and the subscription state on the io scheduler
 * and zips them into CalmingSoundData. UserDataZipper flattens the groups with sleepSounds, picks
 * the played sound from that flat list by the user's sleepMelody and passes the user's sleepTimer
 * on; the groups and subscription state go through unchanged. The returned Single fails if any
 * source fails.
 */
package com.cyrirel.sleep.factory.screen.report

import io.reactivex.Single
import io.reactivex.functions.Function3
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.api.UserProfile
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.meditation.models.SleepSoundsTab
import com.cyrirel.sleep.meditation.models.getOrDefault
import com.cyrirel.sleep.meditation.models.sleepSounds
import com.cyrirel.sleep.ritual.CalmingSoundData
import com.cyrirel.sleep.schedulers.AppSchedulers
import javax.inject.Inject

/**
 * Combines the grouped sleep sounds, the user and the subscription state into [CalmingSoundData].
 */
class UserDataProvider @Inject constructor(
    private val userRepository: SleepProfileRepository,
    private val soundsRepository: SleepStatsRepository,
    private val subscriptionsRepository: SleepSettingsStore
) : () -> Single<CalmingSoundData> {

    override fun invoke(): Single<CalmingSoundData> {
        val sleepSounds = soundsRepository.getSleepStatsSummaries().subscribeOn(AppSchedulers.io())
        val user = userRepository.getUser().subscribeOn(AppSchedulers.io())
        val subscriptionState = subscriptionsRepository.getSettings().subscribeOn(AppSchedulers.io())
        // Zip emits once, after all three sources have emitted, passing their values to the zipper
        // in argument order.
        return Single.zip(
            sleepSounds,
            user,
            subscriptionState,
            UserDataZipper()
        )
    }


    private class UserDataZipper : Function3<List<SleepSoundsTab>, UserProfile, SubscriptionState, CalmingSoundData> {
        override fun apply(
            sleepSounds: List<SleepSoundsTab>,
            user: UserProfile,
            subscriptionState: SubscriptionState): CalmingSoundData {
            val flatDistinctSounds = sleepSounds.sleepSounds()
            // The played sound is looked up in the flattened list rather than in the groups, so it
            // comes from the same list that is passed on beside it.
            val playedSound = flatDistinctSounds.getOrDefault(user.sleepMelody)

            return CalmingSoundData(
                sleepSounds,
                flatDistinctSounds,
                playedSound,
                subscriptionState,
                user.sleepTimer
            )

        }
    }

}
