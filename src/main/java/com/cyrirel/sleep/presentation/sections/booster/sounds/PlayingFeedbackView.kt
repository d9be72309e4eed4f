package com.cyrirel.sleep.presentation.sections.booster.sounds

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Pulses while the sound of its list item is playing (item_calming_sound).
 */
class PlayingFeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    fun startPulse() {
        if (animator?.isRunning == true) return
        visibility = VISIBLE
        animator = ValueAnimator.ofFloat(1f, 0.3f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 1200
            interpolator = LinearInterpolator()
            addUpdateListener { alpha = it.animatedValue as Float }
            start()
        }
    }

    fun stopPulse() {
        animator?.cancel()
        animator = null
        alpha = 1f
        visibility = INVISIBLE
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }
}
