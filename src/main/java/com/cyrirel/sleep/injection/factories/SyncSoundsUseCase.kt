/*
 * Use case that applies remote sleep environment settings to the user. It loads the environments,
 * then saves the profile option with the configured calming sound and marks the configured
 * meditation at the first sound level. After both writes succeed it starts a detached background
 * sync whose outcome the caller never sees.
 */
package com.cyrirel.sleep.injection.factories

import com.cyrirel.sleep.api.SaveUserRequest
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.meditation.models.ContentType
import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.util.common.usecase.CompletableUseCase
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import io.reactivex.Completable
import javax.inject.Inject

class SyncSoundsUseCase @Inject constructor(
    private val userRepository: SleepProfileRepository,
    private val soundsRepository: SleepStatsRepository,
    private val remoteConfigRepository: SleepDataStore
) : CompletableUseCase() {

    /**
     * Must be set before building; its soundId is replaced by the config value in a copy, so this
     * object itself stays unchanged.
     */
    lateinit var request: SaveUserRequest

    override fun buildUseCaseCompletable(): Completable {
        return remoteConfigRepository.getSleepEnvironments()
            .flatMapCompletable { config ->
                Completable.mergeArray(
                    userRepository.saveProfileOption(
                        request.copy(
                            soundId = config.calmingSoundId
                        )
                    ),
                    soundsRepository.updateSleepStatsEntry(
                        MeditationKey(
                            config.meditationId,
                            ContentType.MEDITATION
                        ) to MeditationSoundLevel.FIRST
                    )
                )
            }
            .doOnComplete {
                // Background sync; its result is ignored
                userRepository.profileOptions
                    .flatMapCompletable { userRepository.syncUser() }
                    .subscribeOn(AppSchedulers.io())
                    .subscribe(IgnoringCompletableObserver())
            }
    }
}
