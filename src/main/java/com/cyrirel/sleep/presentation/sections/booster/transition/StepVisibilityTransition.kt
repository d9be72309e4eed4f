/*
 * Transition that fades in one child, found by id, inside each target view group. The start value
 * is always recorded as GONE and the end value is the child's real visibility, so a child that
 * ends VISIBLE or INVISIBLE counts as changed. The animator sets the child to alpha 0, makes it
 * visible and animates alpha to 1. A child that ends GONE gets no animator.
 */
package com.cyrirel.sleep.presentation.sections.booster.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import com.cyrirel.sleep.ui.util.visible

class StepVisibilityTransition(private val childId: Int) : Transition() {

    /**
     * Putting childId in the key keeps instances for different children from overwriting each
     * other's captured values.
     */
    private val visibilityKey = "$PROPNAME_STEP_VISIBILITY:$childId"

    override fun captureEndValues(transitionValues: TransitionValues) {
        val child = transitionValues.view.findViewById<View>(childId)
        timber.log.Timber.d("visibility=${child.visibility}")
        transitionValues.values[visibilityKey] = child.visibility
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        transitionValues.values[visibilityKey] = View.GONE
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {

        if (startValues != null && endValues != null) {
            val view = endValues.view as ViewGroup
            val startVisibility = startValues.values[visibilityKey] as Int?
            val endVisibility = endValues.values[visibilityKey] as Int?

            timber.log.Timber.d("createAnimator \n$startVisibility\n$endVisibility")
            if (startVisibility != null && endVisibility != null) {

                val endView = view.findViewById<View>(childId)

                if (startVisibility != endVisibility) {
                    // Alpha is zeroed before the child is made visible so it does not show at full
                    // opacity before the animation starts.
                    endView.alpha = 0f
                    endView.visible()
                    return ObjectAnimator.ofFloat(endView, "alpha", 0f, 1f)
                }
            }
        }
        return null
    }
}
