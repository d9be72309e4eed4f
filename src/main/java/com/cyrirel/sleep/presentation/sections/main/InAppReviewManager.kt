/*
 * Fetches a Play Core ReviewInfo and caches it in reviewInfo so that later loads skip the request.
 * load turns reviewSingle into a Completable. Its deferred body checks the cache first; if the
 * cache is empty, it calls requestReviewFlow and waits for the completion listener.
 * clearReviewInfo empties the cache, so the next deferred run requests a ReviewInfo again.
 */
package com.cyrirel.sleep.presentation.sections.main

import android.content.Context
import com.cyrirel.sleep.core.feature.review.ReviewLoader
import com.cyrirel.sleep.util.shareSingle
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InAppReviewManager @Inject constructor(
    private val context: Context
) : ReviewLoader {

    private val reviewSingle = createReviewSingle().shareSingle()
    /**
     * Holds the cached result: the completion listener writes it, each deferred run reads it, and
     * clearReviewInfo resets it.
     */
    var reviewInfo: ReviewInfo? = null

    private fun createReviewSingle(): Single<ReviewInfo> {
        // reuses the cached ReviewInfo when one was already fetched
        return Single.defer {
            // Read once, so the null check and the emitted value use the same reference.
            val existing = reviewInfo
            if (existing != null) {
                Single.just(existing)
            } else {
                Single.create<ReviewInfo> {
                    val reviewManager = ReviewManagerFactory.create(context)
                    val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()
                    val start = System.currentTimeMillis()
                    // If the subscriber has disposed before the task finishes, the listener
                    // returns without caching or emitting.
                    request.addOnCompleteListener { task ->
                        if (it.isDisposed) {
                            return@addOnCompleteListener
                        }
                        if (task.isSuccessful) {
                            // We can get the ReviewInfo object
                            val reviewInfo = task.result
                            Timber.e("reviewInfo $reviewInfo\ntook ${System.currentTimeMillis() - start}")
                            // Here this refers to the manager, not the shadowing local, so the
                            // field is set before the value is emitted.
                            this.reviewInfo = reviewInfo
                            it.onSuccess(reviewInfo)
                        } else {
                            // There was some problem, log or handle the error code.
                            Timber.e(task.exception)
                            task.exception?.let(it::onError)
                        }
                    }
                }
            }
        }
    }

    fun clearReviewInfo() {
        reviewInfo = null
    }

    /**
     * Fetches the [ReviewInfo] and caches it; completes once it is available.
     */
    override fun load(): Completable {
        return reviewSingle.ignoreElement()
    }
}
