/*
 * Removes every listener from the wrapped animator when the animation is cancelled. It clears the
 * other listeners as well as itself.
 */
package com.cyrirel.sleep.presentation.sections.morning.animation.analytics

import android.animation.Animator
import android.animation.ObjectAnimator

class CancelCleanupListener(
    private val objectAnimator: ObjectAnimator
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {
        // The wrapped animator is cleared, not the animator passed in. Callers here pass the same
        // animator they attach this listener to.
        objectAnimator.removeAllListeners()
    }

    override fun onAnimationStart(animator: Animator) {

    }

}
