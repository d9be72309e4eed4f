/*
 * Adapts a Kotlin lambda to AnimatorUpdateListener, passing the animator to it on every update.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

import android.animation.ValueAnimator

class InvokingUpdateListener(private val listener: (ValueAnimator) -> Unit) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) = listener.invoke(animation)
}
