/*
 * Builds the view animations used for popups. Two are loaded from XML resources and two are built
 * in code: a slide-and-fade entrance and a fade exit.
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.util.dipToPx
import javax.inject.Inject

class PopupAnimations @Inject constructor(private val context: Context) {

    fun getPopupEnter() : Animation {
        return AnimationUtils.loadAnimation(context, R.anim.popup_enter)
    }

    fun getPopupExit() : Animation {
        return AnimationUtils.loadAnimation(context, R.anim.popup_exit)
    }

    /**
     * Moves from 11 dp below its place up to rest while fading in, both over the 500 ms set on the
     * whole set. Passing false lets each child keep its own interpolator.
     */
    fun createSlideFadeIn(): AnimationSet {
        val translateAppearanceAnimation = TranslateAnimation(
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                context.dipToPx(11f).toFloat(),
                Animation.ABSOLUTE,
                0f
        )

        val alphaAnimation = AlphaAnimation(0f, 1f)

        val set = AnimationSet(false)
        set.addAnimation(translateAppearanceAnimation)
        set.addAnimation(alphaAnimation)
        set.duration = 500
        return set
    }

    /**
     * Fades out over 300 ms with no movement.
     */
    fun createFadeOut(): Animation {
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 300
        return alphaAnimation
    }
}
