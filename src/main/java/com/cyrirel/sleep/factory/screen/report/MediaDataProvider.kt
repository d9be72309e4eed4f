package com.cyrirel.sleep.factory.screen.report

import io.reactivex.Single
import io.reactivex.functions.Function4
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel
import com.cyrirel.sleep.meditation.models.flattenDistinct
import com.cyrirel.sleep.ritual.MeditationSoundData
import com.cyrirel.sleep.schedulers.AppSchedulers

/**
 * Combines the grouped meditations, narrator names, the current meditation and the subscription state
 * into [MeditationSoundData].
 */
class MediaDataProvider(
    private val soundsRepository: SleepStatsRepository,
    private val subscriptionsRepository: SleepSettingsStore
) : () -> Single<MeditationSoundData> {

    override fun invoke(): Single<MeditationSoundData> {
        val sleepSounds = soundsRepository.getMeditationGroups().subscribeOn(AppSchedulers.io())
        val narratorsNames = soundsRepository.getMeditationNarrators().subscribeOn(AppSchedulers.io())
        val user = soundsRepository.getCurrentMeditation().subscribeOn(AppSchedulers.io())
        val subscriptionState = subscriptionsRepository.settings.subscribeOn(AppSchedulers.io())
        return Single.zip(
            sleepSounds,
            narratorsNames,
            user,
            subscriptionState,
            MediaDataZipper()
        )
    }


    private class MediaDataZipper : Function4<List<List<Meditation>>, Map<String, String>, CurrentMeditation, SubscriptionState, MeditationSoundData> {
        override fun apply(
            sleepSounds: List<List<Meditation>>,
            narratorsNames: Map<String, String>,
            user: CurrentMeditation,
            subscriptionState: SubscriptionState): MeditationSoundData {
            val flatDistinctSounds = sleepSounds.flattenDistinct()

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
