/*
 * Reads the listened-sounds record, the sound list and the meditation history on the io scheduler,
 * then looks each listened item up by id or key. Either half of the result is null when nothing
 * matches, and a failure in any source fails the returned Single.
 */
package com.cyrirel.sleep.factory.screen.report

import io.reactivex.Single
import io.reactivex.functions.Function3
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.schedulers.AppSchedulers
import javax.inject.Inject

/**
 * Resolves the last listened sound and meditation into [RateSoundsData].
 */
class RateSoundsDataProvider @Inject constructor(
    private val soundsRepository: SleepStatsRepository,
    private val sleepRepository: SleepRecordRepository
) : () -> Single<RateSoundsData> {

    override fun invoke(): Single<RateSoundsData> {
        val sleepStatus = sleepRepository.getSleepStatus().subscribeOn(AppSchedulers.io())
        val sleepSounds = soundsRepository.getSleepStatsList().subscribeOn(AppSchedulers.io())
        val meditations = soundsRepository.getSleepStatsHistory().subscribeOn(AppSchedulers.io())
        return Single.zip(
            sleepStatus,
            sleepSounds,
            meditations,
            RateSoundsZipper()
        )
    }


    private class RateSoundsZipper : Function3<ListenedSounds, List<SleepSound>, List<Meditation>, RateSoundsData> {
        override fun apply(
            listened: ListenedSounds,
            sounds: List<SleepSound>,
            meditations: List<Meditation>
        ): RateSoundsData {
            // find returns the first sound whose id equals soundId, or null when none does.
            val sound = sounds.find { it.id == listened.soundId }
            // Checking voiceKey first lets the block use it as non-null; a null voiceKey gives no
            // meditation.
            val meditation = if (listened.voiceKey != null) {
                // For example, a voiceKey whose meditationKey matches a history entry and whose
                // narrator is n yields RateMeditation(entry, n); an unmatched key yields null.
                meditations.find { it.key == listened.voiceKey.meditationKey }?.let { meditation ->
                    RateMeditation(meditation, listened.voiceKey.narrator)
                }
            } else {
                null
            }
            return RateSoundsData(
                sound,
                meditation
            )

        }
    }

}
