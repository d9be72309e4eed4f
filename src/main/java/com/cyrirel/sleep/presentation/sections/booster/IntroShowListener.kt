/*
 * Animator listener that, as its animator starts, sets the activity's intro text to full opacity
 * and scale 1, the opposite of the zero alpha and 0.8 scale the fade-in listeners set.
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.animation.Animator
import android.widget.TextView
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.util.setScale

class IntroShowListener(private val activity: BoosterActivity) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        activity.findViewById<TextView>(ViewIds.tvIntro).alpha = 1f
        activity.findViewById<TextView>(ViewIds.tvIntro).setScale(1f)
    }

    override fun onAnimationCancel(animator: Animator) {
    }
}
