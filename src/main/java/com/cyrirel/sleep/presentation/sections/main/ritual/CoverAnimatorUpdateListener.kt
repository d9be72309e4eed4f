/*
 * Per-frame update that slides the cover image from toPosition up to zero and fades it in as the
 * animator's Float value rises. For example, value 0.25 with toPosition 200 gives translationY 150
 * and alpha 0.25.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import android.animation.ValueAnimator
import android.widget.ImageView
import com.cyrirel.sleep.ViewIds

internal class CoverAnimatorUpdateListener(
    private val fragment: RitualFragment,
    private val toPosition: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws if the animator does not produce Float values.
        val animatedValue = animation?.animatedValue
        (animatedValue as Float)
        val imageView: ImageView = fragment.requireView().findViewById(ViewIds.cover)
        val baseCoverHeight = this.toPosition
        imageView.translationY = baseCoverHeight - animatedValue * baseCoverHeight
        fragment.requireView().findViewById<ImageView>(ViewIds.cover).alpha = animatedValue
    }
}
