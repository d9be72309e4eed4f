/*
 * Transition that fades a view between two fixed alpha values given at construction. It records
 * the constant start and end alpha instead of reading them from the views. createAnimator animates
 * View.ALPHA only when both captures exist and the values differ. Otherwise it returns null, so no
 * animation runs.
 */
package com.cyrirel.sleep.presentation.sections.booster.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

class AlphaTransition(private val startAlpha: Float, private val endAlpha: Float) : Transition() {

    override fun captureEndValues(transitionValues: TransitionValues) {
        transitionValues.values[PROPNAME_ALPHA] = endAlpha
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        transitionValues.values[PROPNAME_ALPHA] = startAlpha
    }


    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        if (startValues != null && endValues != null) {
            val startAlpha = startValues.values[PROPNAME_ALPHA] as Float
            val endAlpha = endValues.values[PROPNAME_ALPHA] as Float

            if (startAlpha != endAlpha) {
                return ObjectAnimator.ofFloat(endValues.view, View.ALPHA, startAlpha, endAlpha)
            }
        }
        return null
    }
}
