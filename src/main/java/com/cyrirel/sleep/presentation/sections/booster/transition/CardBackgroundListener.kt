/*
 * Applies each animated value of a color ValueAnimator as the background of a CardView, ignoring
 * values that are not Int.
 */
package com.cyrirel.sleep.presentation.sections.booster.transition

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView

internal class CardBackgroundListener(private val view: CardView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val color = valueAnimator.animatedValue as? Int
        color?.let { view.setCardBackgroundColor(color) }
    }
}
