/*
 * Animator listener that, when its animator starts, makes the tvInhale view in the breathing
 * container visible at zero alpha; its other callbacks are empty.
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.animation.Animator
import android.view.ViewGroup
import android.widget.TextView
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.util.visible

class BreathingInhaleListener(private val breathingContainer: ViewGroup, duration: Long) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        // Alpha is cleared first so the view never shows at full opacity when it becomes visible.
        breathingContainer.findViewById<TextView>(ViewIds.tvInhale).alpha = 0f
        breathingContainer.findViewById<TextView>(ViewIds.tvInhale).visible()
    }
}
