/*
 * Wraps a Kotlin lambda as a ValueAnimator update listener, handing it each frame's animator
 * unchanged.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import android.animation.ValueAnimator

class AnimatorUpdateAdapter(private val listener: (ValueAnimator) -> Unit) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        listener(animation)
    }
}
