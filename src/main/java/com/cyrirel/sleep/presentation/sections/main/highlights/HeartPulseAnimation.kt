package com.cyrirel.sleep.presentation.sections.main.highlights

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Repeating heart-beat scale animation (1 → 1.2 → 1) for the empty heart-rate card.
 */
fun animateHeartPulse(listener: (ValueAnimator) -> Unit): AnimatorSet {
    val pulse = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
        duration = 800L
        repeatCount = ValueAnimator.INFINITE
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener { listener(it) }
    }
    return AnimatorSet().apply { play(pulse) }
}
