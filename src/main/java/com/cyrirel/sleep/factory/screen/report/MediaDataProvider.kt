/*
 * Fetches grouped meditations, a key-to-level map, the current meditation and the subscription
 * state on the io scheduler and zips them into MeditationSoundData. MediaDataZipper does the
 * combining: it passes the four inputs through unchanged, adds a flattened list derived from the
 * groups with meditables, and fixes the level argument to MeditationSoundLevel.FIRST. A failure in
 * any of the four sources fails the returned Single.
 */
package com.cyrirel.sleep.factory.screen.report

import io.reactivex.Single
import io.reactivex.functions.Function4
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.meditation.models.MeditationSoundsTab
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel
import com.cyrirel.sleep.meditation.models.meditables
import com.cyrirel.sleep.ritual.MeditationSoundData
import com.cyrirel.sleep.schedulers.AppSchedulers
import javax.inject.Inject

/**
 * Combines the grouped meditations, narrator names, the current meditation and the subscription state
 * into [MeditationSoundData].
 */
class MediaDataProvider @Inject constructor(
    private val soundsRepository: SleepStatsRepository,
    private val subscriptionsRepository: SleepSettingsStore
) : () -> Single<MeditationSoundData> {

    override fun invoke(): Single<MeditationSoundData> {
        val sleepSounds = soundsRepository.getSleepStatsItems().subscribeOn(AppSchedulers.io())
        val narratorsNames = soundsRepository.getSleepStatsMap().subscribeOn(AppSchedulers.io())
        val user = soundsRepository.getSleepStats().subscribeOn(AppSchedulers.io())
        val subscriptionState = subscriptionsRepository.getSettings().subscribeOn(AppSchedulers.io())
        // Single.zip waits for all four sources and hands their values to the zipper in this
        // order, which must match the Function4 type parameters.
        return Single.zip(
            sleepSounds,
            narratorsNames,
            user,
            subscriptionState,
            MediaDataZipper()
        )
    }


    private class MediaDataZipper : Function4<List<MeditationSoundsTab>, Map<MeditationKey, MeditationSoundLevel>, CurrentMeditation, SubscriptionState, MeditationSoundData> {
        override fun apply(
            sleepSounds: List<MeditationSoundsTab>,
            narratorsNames: Map<MeditationKey, MeditationSoundLevel>,
            user: CurrentMeditation,
            subscriptionState: SubscriptionState): MeditationSoundData {
            // The flat list is derived from the same groups that are passed on beside it, so the
            // two stay consistent within one emission.
            val flatDistinctSounds = sleepSounds.meditables()

            // The last argument is always FIRST, whatever the inputs hold.
            return MeditationSoundData(
                sleepSounds,
                flatDistinctSounds,
                narratorsNames,
                user,
                subscriptionState,
                MeditationSoundLevel.FIRST
            )

        }
    }

}
