/*
 * Animator listener that clears all listeners from the wrapped ValueAnimator when the observed
 * animator is cancelled, and ignores the start, end and repeat callbacks.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import android.animation.Animator
import android.animation.ValueAnimator

class ValueAnimatorCancelListener2(val valueAnimator: ValueAnimator) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
        valueAnimator.removeAllListeners()
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
