/*
 * Callable action that reads the sleep summary from the record repository and asks the injected
 * ReviewLoader to load only when that state reports review eligibility.
 */
package com.cyrirel.sleep.core.feature.review

import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.stats.InAppReviewState
import io.reactivex.Completable
import io.reactivex.functions.Predicate
import javax.inject.Inject

class ReviewLoadAction @Inject constructor(
    private val sleepRepository: SleepRecordRepository,
    private val loader: ReviewLoader
) : () -> Completable {
    override fun invoke(): Completable {
        // An ineligible state is dropped, so load() is not called and the result simply completes;
        // each eligible emission starts one load.
        return sleepRepository.getSleepSummary()
            .filter(ReviewPredicate)
            .flatMapCompletable {
                loader.load()
            }

    }

    private object ReviewPredicate : Predicate<InAppReviewState> {
        override fun test(it: InAppReviewState): Boolean {
            return it.reviewEligible
        }
    }
}
