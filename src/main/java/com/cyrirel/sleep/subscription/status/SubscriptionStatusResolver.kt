/*
 * Resolves a CacheDuration from stored settings and the user's agreement state as a single-use
 * Single. If the settings report a purchasable purchase, the result is NoExpiry at once. Otherwise
 * the agreement state is fetched and mapped using the day count since acceptance and two stored
 * epoch-millis deadlines. An error from either repository call passes through to the subscriber.
 */
package com.cyrirel.sleep.subscription.status

import com.cyrirel.sleep.api.AgreementResult
import com.cyrirel.sleep.cache.CacheDuration
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.util.common.usecase.SingleUseCase
import io.reactivex.Single
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscriptionStatusResolver @Inject constructor(private val subscriptionsRepository: SleepSettingsStore,
                                 private val userRepository: SleepProfileRepository,
                                 private val preferences: SettingsStore) : SingleUseCase<CacheDuration>() {

    private var clock: Clock = Clock.systemDefaultZone()

    override fun buildUseCaseSingle(): Single<CacheDuration> {
        return subscriptionsRepository.getSettings()
                .flatMap { subscriptionState ->
                    if (subscriptionState.hasPurchasablePurchase()) {
                        // The cast widens the type to CacheDuration so both branches of the if
                        // produce the same Single type.
                        Single.just(CacheDuration.NoExpiry as CacheDuration)
                    } else {
                        userRepository.getAgreementState()
                                .map { determineStatus(it) }
                    }
                }
    }

    private fun determineStatus(agreement: AgreementResult): CacheDuration {
        return if (agreement is AgreementResult.Accepted) {
            val agreementDate = agreement.dateTime.toLocalDate()
            val today = LocalDate.now(clock)
            // The agreement day counts as day 1
            val days = agreementDate.until(today).days + 1
            // Only the Period's day component is used: accepted on the 10th and today the 12th of
            // the same month gives 2 + 1 = 3, so days 3 to 5 check the discount80Time deadline.
            if (days in 3..5 && isWithinLimit(preferences.discount80Time)) {
                CacheDuration.ForegroundExpiry
            } else if (days >= 6 && isWithinLimit(preferences.discount90Time)) {
                CacheDuration.BackgroundExpiry
            } else {
                CacheDuration.NoExpiry
            }
        } else {
            CacheDuration.NoExpiry
        }
    }

    // A limit of 0 means no limit; otherwise it is an epoch-millis deadline
    private fun isWithinLimit(limit: Long): Boolean {
        // The comparison is inclusive, so a deadline equal to the current millisecond still counts
        // as within the limit.
        return limit == 0L || clock.instant().toEpochMilli() <= limit
    }
}
