/*
 * Adapts a Kotlin lambda to ValueAnimator's update callback and calls it with the animator on
 * every frame.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import android.animation.ValueAnimator

class AnimatorUpdateFunctionListener(private val function: (ValueAnimator) -> Unit) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        function(animation)
    }
}
