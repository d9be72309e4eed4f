/*
 * Reconciles the local profile with the remote one, but only when the sign-in result is SignedIn;
 * otherwise the filter leaves nothing to map and the Completable finishes without reading or
 * writing. The remote profile and the ProfileLoader snapshot are zipped, and the zip picks which
 * writes to build. The returned Completable is subscribed afterwards by flatMapCompletable, so the
 * chosen writes run only at that point.
 */
package com.cyrirel.sleep.profile

import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.util.common.usecase.Optional
import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.api.UpdateRequest
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import javax.inject.Inject

class ProfileMerger @Inject constructor(
        private val userRepository: SleepProfileRepository,
        private val sleepRepository: SleepRecordRepository,
        private val getLocalProfile: ProfileLoader
) : () -> Completable {

    override fun invoke(): Completable {
        return userRepository.profileLevels
                .filter(SignedInPredicate)
                .flatMap {
                    val profileSingle = userRepository.profileStates.subscribeOn(AppSchedulers.io())
                    val localSingle = getLocalProfile().subscribeOn(AppSchedulers.io())
                    Single.zip<Optional<ProfileModel>, Optional<ProfileModel>, Completable>(profileSingle, localSingle, BiFunction { remoteProfile, localProfile ->
                        val local = localProfile.value
                        val remote = remoteProfile.value
                        // There is nothing on either side, so nothing is written.
                        if (local == null && remote == null) {
                            Completable.complete()
                        } else if (local == null && remote != null) {
                            sleepRepository.saveSleepSessions(remote.sleeps)
                        } else if (remote == null && local != null) {
                            userRepository.saveProfileDevice(local)
                        } else {
                            // The branches above have already ruled out null on both sides, so
                            // these checks cannot throw; they only narrow the types.
                            val requireLocal = requireNotNull(local)
                            val requireRemote = requireNotNull(remote)

                            // Union of both profiles; the schedule edited last wins
                            val mergedProfile = ProfileModel(
                                    deviceIds = (requireLocal.deviceIds + requireRemote.deviceIds).toSet().toList(),
                                    schedule = listOf(requireLocal.schedule, requireRemote.schedule)
                                            .maxBy { it.editTime }!!,
                                    sleeps = (requireLocal.sleeps + requireRemote.sleeps)
                                            .toSet().toList(),
                                    subscriptionStatus = requireLocal.subscriptionStatus
                            )


                            // mergeArray subscribes to all three writes at once and completes when
                            // all finish; the first failure ends it with that error.
                            Completable.mergeArray(
                                    sleepRepository.saveSleepSessions(mergedProfile.sleeps),
                                    userRepository.saveProfileDevice(mergedProfile),
                                    userRepository.saveProfileSettings(UpdateRequest.UpdateSchedule(
                                            bedTime = mergedProfile.schedule.bedTime,
                                            wakeTime = mergedProfile.schedule.wakeTime,
                                            editTime = mergedProfile.schedule.editTime
                                    ))
                            )

                        }
                    }).toMaybe()

                }
                .flatMapCompletable(CompletableMapper)
                .doOnError(StackTraceLogger)

    }

    object SignedInPredicate : Predicate<SignInResult> {
        override fun test(it: SignInResult): Boolean = it is SignInResult.SignedIn
    }

    object StackTraceLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) = e.printStackTrace()
    }

    object CompletableMapper : Function<Completable, CompletableSource> {
        override fun apply(it: Completable): CompletableSource = it
    }

}
