/*
 * Builds one snapshot of the locally stored profile from four repository reads, each subscribed on
 * the io scheduler, so the reads run in parallel. Single.zip waits until all four succeed and then
 * hands the values to ProfileZipper, which shapes them into a ProfileModel. If any read fails, the
 * whole result becomes an empty Optional instead of an error. Callers therefore see a failed read
 * and a missing profile the same way.
 */
package com.cyrirel.sleep.profile

import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.util.common.usecase.Optional
import com.cyrirel.sleep.stats.SleepRecord
import com.cyrirel.sleep.stats.SleepSchedule
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.api.AuthResult
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import io.reactivex.Single
import io.reactivex.functions.Function4
import javax.inject.Inject

class ProfileLoader @Inject constructor(
    private val userRepository: SleepProfileRepository,
    private val sleepRepository: SleepRecordRepository,
    private val subscriptionsRepository: SleepSettingsStore) : () -> Single<Optional<ProfileModel>> {

    override fun invoke(): Single<Optional<ProfileModel>> {
        return Single.zip(
                userRepository.profiles.subscribeOn(AppSchedulers.io()),
                userRepository.profileGoals.subscribeOn(AppSchedulers.io()),
                subscriptionsRepository.getSettings().subscribeOn(AppSchedulers.io()),
                sleepRepository.getSleepCycles().subscribeOn(AppSchedulers.io()),
                ProfileZipper()
        ).onErrorReturnItem(Optional(null))
    }

    class ProfileZipper : Function4<AuthResult, SleepSchedule,
            SubscriptionState, List<SleepRecord>,
            Optional<ProfileModel>> {
        override fun apply(t1: AuthResult, t2: SleepSchedule,
                           t3: SubscriptionState, t4: List<SleepRecord>): Optional<ProfileModel> {
            // Only an Authorized result gives a device id; any other result, or a null device or
            // id, gives an empty list. For example, Authorized with device id 42 gives ["42"].
            val deviceIds = (t1 as? AuthResult.Authorized)?.device?.id?.toString()
                    ?.let { listOf(it) } ?: emptyList()

            return Optional(
                    ProfileModel(
                            deviceIds = deviceIds,
                            subscriptionStatus = t3.hasPurchasablePurchase(),
                            sleeps = t4,
                            schedule = t2
                    )
            )
        }
    }
}
