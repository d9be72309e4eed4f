/*
 * Restarts the given AnimatorSet each time an observed animator ends. A set that listens to itself
 * therefore loops endlessly. All other callbacks are ignored.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

import android.animation.Animator
import android.animation.AnimatorSet

class RepeatAnimatorListener(private val animatorSet: AnimatorSet) : Animator.AnimatorListener {

    /**
     * The same set object is started again, not a copy.
     */
    override fun onAnimationEnd(animator: Animator) {
        animatorSet.start()
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
