/*
 * Picks the next meditation so that none repeats until every eligible one has been used. It loads
 * meditations and subscription state in parallel, filters by subscription, shuffles with the
 * request seed, and prefers an unused favorite, then any unused entry, skipping the current one.
 * The pick gets a random narrator level, and its key is recorded through updateSleepStatsEntry
 * before the result is emitted.
 */
package com.cyrirel.sleep.factory.screen.report

import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlin.random.Random
import javax.inject.Inject

/**
 * Use case allowing to select next meditation
 */
class RefreshMeditationUseCase @Inject constructor(private val subscriptionsRepository: SleepSettingsStore,
                               private val soundsRepository: SleepStatsRepository)
    : (RefreshMeditationRequest) -> Single<RefreshMeditationResult> {

    override fun invoke(request: RefreshMeditationRequest): Single<RefreshMeditationResult> {

        val available = soundsRepository.getSleepStatsHistory().subscribeOn(AppSchedulers.io())
        val subscriptions = subscriptionsRepository.getSettings().subscribeOn(AppSchedulers.io())

        return Single.zip(available, subscriptions, BiFunction { sounds: List<Meditation>, state: SubscriptionState ->
            sounds.available(state)
        })
                .map { it.shuffled(Random(request.randomSeed)) }
                .map { allCandidates ->
                    val all = allCandidates.toMutableList()
                    // Removing the current key first stops the same meditation from playing twice
                    // in a row while unused entries remain; the restart branch below can still
                    // return it through allCandidates.
                    all.removeAll { it.key == request.currentSound.sound.key }

                    val favorites = all.filter { it.isFavorite }
                    // Example: shuffled [A, B, C], current A, used {B}, no favorites: all is [B,
                    // C], so C is picked and used becomes {B, C}.
                    var nextCandidate = favorites.firstOrNull { it.key !in request.usedSounds }
                    if (nextCandidate == null) {
                        nextCandidate = all.firstOrNull { it.key !in request.usedSounds }
                    }

                    if (nextCandidate != null) {
                        val nextId = nextCandidate.key
                        // FIRST is always possible; SECOND is added only when sound2 exists, and
                        // random() picks between them with the default generator, not the request
                        // seed.
                        val nextLevels = listOf(MeditationSoundLevel.FIRST)
                                .plus(if (nextCandidate.sound2 != null) listOf(MeditationSoundLevel.SECOND) else listOf())
                                .random()

                        val nextSound = CurrentMeditation(
                                narrator = nextLevels,
                                sound = nextCandidate
                        )

                        val nextUsed = request.usedSounds.toMutableSet()
                        nextUsed.add(nextId)
                        RefreshMeditationResult(nextSound, nextUsed)
                    } else {
                        // every candidate was used already: start a new round
                        val nextCandidate = favorites.firstOrNull() ?: allCandidates.firstOrNull()!!
                        val nextId = nextCandidate.key

                        val nextLevels = listOf(MeditationSoundLevel.FIRST)
                                .plus(if (nextCandidate.sound2 != null) listOf(MeditationSoundLevel.SECOND) else listOf())
                                .random()

                        val nextSound = CurrentMeditation(
                                narrator = nextLevels,
                                sound = nextCandidate
                        )

                        // The new round's used set holds only this pick.
                        RefreshMeditationResult(nextSound, setOf(nextId))
                    }
                }
                .flatMap {
                    // The result is emitted only after this write completes; a failed write fails
                    // the returned Single.
                    soundsRepository.updateSleepStatsEntry(
                            it.currentSound.sound.key to it.currentSound.narrator
                    ).toSingleDefault(it)
                }
    }

}
