package com.cyrirel.sleep.presentation.sections.booster.sounds

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.cyrirel.sleep.presentation.sections.booster.BoosterInterpolators

object HeartAnimator {

    // Two short beats of the favourites tab heart after an item was liked
    fun createHeartBeat(view: View): Animator {
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.3f, 1f, 1.3f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.3f, 1f, 1.3f, 1f)
        return AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 800
            interpolator = BoosterInterpolators.interpolator
        }
    }
}
