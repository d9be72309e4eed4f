/*
 * Animator listener that, on start, resets the intro text to zero alpha and 0.8 scale and shows
 * it, while hiding the inhale, exhale, hold and meditation labels.
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.animation.Animator
import android.widget.TextView
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.setScale
import com.cyrirel.sleep.ui.util.visible

class IntroAndStepsListener(private val activity: BoosterActivity) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        activity.findViewById<TextView>(ViewIds.tvIntro).alpha = 0f
        activity.findViewById<TextView>(ViewIds.tvIntro).setScale(0.8f)
        activity.findViewById<TextView>(ViewIds.tvIntro).visible()
        // All four views are looked up on the activity and typed as non-null, so the activity's
        // layout must contain every one of these ids.
        listOf<TextView>(
                activity.findViewById(ViewIds.tvInhale),
                activity.findViewById(ViewIds.tvExhale),
                activity.findViewById(ViewIds.tvHold),
                activity.findViewById(ViewIds.tvMeditation)
        ).forEach { it.gone() }
    }
}
