/*
 * Transition that moves a view vertically between two fixed translationY values given at
 * construction. Like the alpha transition, it stores the constants as its captured values instead
 * of measuring the view. It animates View.TRANSLATION_Y only when both captures are present and
 * differ. The four property-name constants at the end are the keys the transitions in this package
 * use for their captured values.
 */
package com.cyrirel.sleep.presentation.sections.booster.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

class TranslationYTransition(private val startTranslation: Float, private val endTranslation: Float) : Transition() {

    override fun captureEndValues(transitionValues: TransitionValues) {
        transitionValues.values[PROPNAME_TRANSLATION] = endTranslation
        timber.log.Timber.d("captureEndValues $transitionValues")
    }

    override fun captureStartValues(transitionValues: TransitionValues) {

        transitionValues.values[PROPNAME_TRANSLATION] = startTranslation
        timber.log.Timber.d("captureStartValues ${transitionValues.values}")
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        timber.log.Timber.d("createAnimator \n${startValues?.values}\n${endValues?.values}")
        if (startValues != null && endValues != null) {
            val view = endValues.view
            val startTranslationY = startValues.values[PROPNAME_TRANSLATION] as Float?
            val endTranslationY = endValues.values[PROPNAME_TRANSLATION] as Float?

            if (startTranslationY != null && endTranslationY != null && startTranslationY != endTranslationY) {
                return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startTranslationY, endTranslationY)
            }
        }

        return null
    }
}

/**
 * Each key must be distinct so transitions in the same set do not read each other's values.
 */
internal const val PROPNAME_ALPHA = "android:faderay:alpha"
internal const val PROPNAME_BACKGROUND = "customtransition:change_color:background"
internal const val PROPNAME_TRANSLATION = "customtransition:translation"
internal const val PROPNAME_STEP_VISIBILITY = "customtransition:step:childVisibility"
