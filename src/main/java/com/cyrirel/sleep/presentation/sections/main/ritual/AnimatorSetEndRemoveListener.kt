/*
 * Animator listener that removes every listener from the wrapped AnimatorSet when the animator
 * ends, so later runs notify none of them; start, cancel and repeat are ignored.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import android.animation.Animator
import android.animation.AnimatorSet

class AnimatorSetEndRemoveListener(val animatorSet: AnimatorSet) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        animatorSet.removeAllListeners()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
