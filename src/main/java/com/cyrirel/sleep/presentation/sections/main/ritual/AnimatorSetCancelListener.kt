/*
 * Animator listener that removes every listener from the wrapped AnimatorSet, including itself if
 * it is registered there, when the animator is cancelled; the other callbacks are ignored.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import android.animation.Animator
import android.animation.AnimatorSet

class AnimatorSetCancelListener(val animatorSet: AnimatorSet) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
        animatorSet.removeAllListeners()
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
