/*
 * Animator listener that ignores start, repeat and cancel events and runs the supplied callback
 * only when an animation ends.
 */
package com.cyrirel.sleep.presentation.sections.morning.quality

import android.animation.Animator

class OnAnimationEndCallback(private val callback: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        callback()
    }
}
