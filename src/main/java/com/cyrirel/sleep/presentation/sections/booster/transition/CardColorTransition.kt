/*
 * Transition that animates CardView backgrounds from per-view start colors to one shared end
 * color. Start colors are looked up by the view's transitionName, so a view whose name is missing
 * from the map gets a null start and is not animated. createAnimator blends the two colors with
 * ArgbEvaluator and hands each frame to CardBackgroundListener.
 */
package com.cyrirel.sleep.presentation.sections.booster.transition

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.ViewGroup
import androidx.cardview.widget.CardView

class CardColorTransition(private val startColors: Map<String, Int>,
                          private val endColor: Int) : Transition() {

    override fun captureEndValues(transitionValues: TransitionValues) {
        transitionValues.values[PROPNAME_BACKGROUND] = endColor
        timber.log.Timber.d("captureEndValues $transitionValues")
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        val startColorOfView = startColors[transitionValues.view.transitionName]
        transitionValues.values[PROPNAME_BACKGROUND] = startColorOfView
        timber.log.Timber.d("captureStartValues ${transitionValues.values}")
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        timber.log.Timber.d("createAnimator \n${startValues?.values}\n${endValues?.values}")
        if (startValues != null && endValues != null) {
            // The cast requires every targeted view to be a CardView.
            val view = endValues.view as CardView
            val colorFrom = startValues.values[PROPNAME_BACKGROUND] as Int?
            val colorTo = endValues.values[PROPNAME_BACKGROUND] as Int?
            if (colorFrom != null && colorTo != null && colorFrom != colorTo) {
                val backgroundAnim = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
                backgroundAnim.addUpdateListener(CardBackgroundListener(view))
                return backgroundAnim
            }
        }

        return null
    }
}
