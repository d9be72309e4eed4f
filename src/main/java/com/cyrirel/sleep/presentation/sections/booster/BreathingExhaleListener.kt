/*
 * Animator listener that, once its animator ends, passes 1.2 to setScale on the tvExhale view
 * inside the breathing container; its other callbacks are empty.
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.animation.Animator
import android.view.ViewGroup
import android.widget.TextView
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.util.setScale

class BreathingExhaleListener(private val breathingContainer: ViewGroup, duration: Long) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        breathingContainer.findViewById<TextView>(ViewIds.tvExhale).setScale(1.2f)
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
