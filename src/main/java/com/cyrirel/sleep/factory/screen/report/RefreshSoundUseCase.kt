/*
 * Picks the next sleep sound by the same round rules as the meditation picker, but by numeric id
 * and without narrator levels. The sound list and subscription state load in parallel, and premium
 * sounds are dropped unless hasPromotedPurchase is true. The seeded shuffle fixes the order, so
 * the same seed and list give the same pick. The chosen id is saved through saveProfileSettings
 * before the result is emitted.
 */
package com.cyrirel.sleep.factory.screen.report

import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.api.UpdateRequest
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlin.random.Random
import javax.inject.Inject

/**
 * Use case allowing to select next sound
 */
class RefreshSoundUseCase @Inject constructor(private val soundsRepository: SleepStatsRepository,
                          private val userRepository: SleepProfileRepository,
                          private val subscriptionsRepository: SleepSettingsStore)
    : (RefreshSoundRequest) -> Single<RefreshSoundResult> {

    override fun invoke(request: RefreshSoundRequest): Single<RefreshSoundResult> {
        val available = soundsRepository.getSleepStatsList().subscribeOn(AppSchedulers.io())
        val subscriptions = subscriptionsRepository.getSettings().subscribeOn(AppSchedulers.io())

        return Single.zip(available, subscriptions, BiFunction { sounds: List<SleepSound>, state: SubscriptionState ->
            sounds.available(state)
        })
                .map { it.shuffled(Random(request.randomSeed)) }
                .map { allCandidates ->
                    val all = allCandidates.toMutableList()
                    // Excluding the current id prevents an immediate repeat while unused sounds
                    // remain.
                    all.removeAll { it.id == request.currentSound }

                    val favorites = all.filter { it.isFavorite }
                    // Example: order [1, 2, 3], current 1, used {1, 2}, 3 favorite: favorites is
                    // [3], so 3 is chosen and used becomes {1, 2, 3}.
                    var nextCandidate = favorites.firstOrNull { it.id !in request.usedSounds }
                    if (nextCandidate == null) {
                        nextCandidate = all.firstOrNull { it.id !in request.usedSounds }
                    }

                    if (nextCandidate != null) {
                        val nextId = nextCandidate.id
                        val nextUsed = request.usedSounds.toMutableSet()
                        nextUsed.add(nextId)
                        RefreshSoundResult(nextCandidate, nextUsed)
                    } else {
                        // every candidate was used already: start a new round
                        val nextCandidate = favorites.firstOrNull() ?: allCandidates.firstOrNull()!!
                        val nextId = nextCandidate.id
                        RefreshSoundResult(nextCandidate, setOf(nextId))
                    }
                }
                .flatMap {
                    // A failed save fails the returned Single; otherwise the same result is
                    // emitted.
                    userRepository.saveProfileSettings(
                            UpdateRequest.UpdateSleepSound(it.currentSound.id)
                    ).toSingleDefault(it)
                }
    }

}
