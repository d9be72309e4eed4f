/*
 * Listener that, once the animation is cancelled, removes every listener from the ObjectAnimator
 * passed in, including itself; start, repeat and end events do nothing.
 */
package com.cyrirel.sleep.presentation.sections.morning.soundfeedback

import android.animation.Animator
import android.animation.ObjectAnimator

class AnimatorCancelListener(private val objectAnimator: ObjectAnimator) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        objectAnimator.removeAllListeners()
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
