/*
 * Animator listener that prepares the tvHold view in the breathing container when its animator
 * starts, sizing it by the hold event it was built with. The end, repeat and cancel callbacks are
 * empty.
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.animation.Animator
import android.view.ViewGroup
import android.widget.TextView
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.breathing.BreathingPhaseEvent
import com.cyrirel.sleep.breathing.PhaseConfig
import com.cyrirel.sleep.ui.util.setScale
import com.cyrirel.sleep.ui.util.visible

class BreathingHoldListener(private val breathingContainer: ViewGroup, duration: Long, private val event: BreathingPhaseEvent.HoldEvent) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        // Alpha is zeroed before the view is made visible, so it does not appear at full opacity.
        // Scale is then 1.2 for an InhaleHoldPhaseConfig event and 1 for any other phase config.
        breathingContainer.findViewById<TextView>(ViewIds.tvHold).alpha = 0f
        breathingContainer.findViewById<TextView>(ViewIds.tvHold).visible()
        breathingContainer.findViewById<TextView>(ViewIds.tvHold).setScale(
                if (event.phaseConfig is PhaseConfig.InhaleHoldPhaseConfig) 1.2f else 1f
        )
    }
}
