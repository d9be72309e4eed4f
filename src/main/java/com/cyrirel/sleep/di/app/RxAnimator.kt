/*
 * Turns an Android ValueAnimator into a Flowable of interpolated floats. Each subscription builds
 * and starts its own animator, forwards each frame value, completes when the animation stops, and
 * cancels the animator when the subscriber cancels.
 */
package com.cyrirel.sleep.di.app

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

class RxAnimator @Inject constructor() {

    /**
     * One AccelerateDecelerateInterpolator is reused by every animator this instance creates, so
     * values ease in at the start and ease out at the end.
     */
    private val interpolator = AccelerateDecelerateInterpolator()

    fun createAnimator(start: Float, end: Float, duration: Long): Flowable<Float> {
        return Flowable.create<Float>({ emitter ->
            val animator = ValueAnimator.ofFloat(start, end)
            animator.interpolator = interpolator
            animator.addUpdateListener {
                if (!emitter.isCancelled) {
                    emitter.onNext(it.animatedValue as Float)
                }
            }
            // Completes the stream both when the animation ends and when it is cancelled
            val onEnd: (Animator) -> Unit = {
                if (!emitter.isCancelled) {
                    emitter.onComplete()
                }
            }
            animator.addListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) = onEnd(animation)

                override fun onAnimationCancel(animation: Animator) = onEnd(animation)

                override fun onAnimationStart(animation: Animator) {}
            })
            // Disposing the subscription cancels the animator, which fires onAnimationCancel; the
            // emitter already reports cancelled by then, so no completion is sent.
            emitter.setCancellable { animator.cancel() }
            animator.duration = duration
            // ValueAnimator needs a Looper thread, so subscription has to happen on one, such as
            // the main thread.
            animator.start()
        }, BackpressureStrategy.LATEST)
    }

}
