/*
 * Animator listener that calls gone() on the activity's intro text once its animator ends; the
 * start, repeat and cancel callbacks are empty.
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.animation.Animator
import android.widget.TextView
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.util.gone

class IntroHideListener(private val activity: BoosterActivity) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        activity.findViewById<TextView>(ViewIds.tvIntro).gone()
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }
}
