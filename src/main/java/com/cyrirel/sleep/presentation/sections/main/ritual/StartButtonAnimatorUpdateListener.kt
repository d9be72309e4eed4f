/*
 * Per-frame update that slides the start-button container from toPosition up to zero and fades
 * both it and the dash view in with the animator's Float value.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import com.cyrirel.sleep.ViewIds

internal class StartButtonAnimatorUpdateListener(
    private val fragment: RitualFragment,
    private val toPosition: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation?.animatedValue as Float).let { value ->
            fragment.requireView().findViewById<FrameLayout>(ViewIds.startBtnContainer).apply {
                // At value 0 the container sits toPosition below its layout position; at 1 its
                // offset is back to 0. For example, 0.5 with toPosition 100 gives 50.
                translationY = toPosition - value * toPosition
            }.alpha = value
            fragment.requireView().findViewById<View>(ViewIds.dash).alpha = value
        }
    }
}
