/*
 * Builds Android animator sets for the morning rating screen: a staggered entrance in which groups
 * of views rise 30dp while fading in, and a rate-selection sequence. Both methods find views by id
 * under the given root and return the set without starting it, so the caller must start it.
 * selectRateAnimation also changes views at once, before anything plays: it copies the picked
 * rate's text into the selectedRate view, hides the picked view and places selectedRate over it.
 * It then fades the screen out and slides the copy back down to its own place while fading it.
 */
package com.cyrirel.sleep.presentation.sections.morning.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.util.dipToPx
import com.cyrirel.sleep.ui.util.screenX
import com.cyrirel.sleep.ui.util.screenY
import com.cyrirel.sleep.ui.util.invisible
import com.cyrirel.sleep.ui.util.visible

object MorningAnimations {

    /**
     * Five groups run for 500 ms each, with delays of 0, 100, 200, 300 and 400 ms. The last group,
     * the description, starts at 400 ms and ends at 900 ms, so the whole set takes 900 ms.
     */
    fun entranceAnimation(root: View): AnimatorSet {
        // The offset is positive, so each view starts below its laid-out place and moves up to
        // translation 0.
        val translationY = root.context.dipToPx(30f).toFloat()
        val animationSet = AnimatorSet()

        val animationSet1 = AnimatorSet()
        animationSet1.playTogether(
            ObjectAnimator.ofFloat(root.findViewById<ImageView>(ViewIds.ivIcon), "translationY", translationY, 0f),
            ObjectAnimator.ofFloat(root.findViewById<ImageView>(ViewIds.ivIcon), "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(root.findViewById<TextView>(ViewIds.tvTitle), "translationY", translationY, 0f),
            ObjectAnimator.ofFloat(root.findViewById<TextView>(ViewIds.tvTitle), "alpha", 0f, 1f)
        )
        animationSet1.duration = 500

        val animationSet3 = AnimatorSet()
        animationSet3.playTogether(
            ObjectAnimator.ofFloat(
                root.findViewById<FrameLayout>(ViewIds.flContent),
                "translationY",
                translationY,
                0f
            ),
            ObjectAnimator.ofFloat(root.findViewById<FrameLayout>(ViewIds.flContent), "alpha", 0f, 1f)
        )
        animationSet3.startDelay = 100
        animationSet3.duration = 500

        val animationSet5 = AnimatorSet()
        animationSet5.playTogether(
            ObjectAnimator.ofFloat(root.findViewById<GridLayout>(ViewIds.gridRates), "translationY", translationY, 0f),
            ObjectAnimator.ofFloat(root.findViewById<GridLayout>(ViewIds.gridRates), "alpha", 0f, 1f)
        )
        animationSet5.startDelay = 200
        animationSet5.duration = 500

        val animationSet7 = AnimatorSet()
        animationSet7.playTogether(
            ObjectAnimator.ofFloat(
                root.findViewById<TextView>(ViewIds.tvRateHintStart),
                "translationY",
                translationY,
                0f
            ),
            ObjectAnimator.ofFloat(root.findViewById<TextView>(ViewIds.tvRateHintStart), "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(
                root.findViewById<TextView>(ViewIds.tvRateHintEnd),
                "translationY",
                translationY,
                0f
            ),
            ObjectAnimator.ofFloat(root.findViewById<TextView>(ViewIds.tvRateHintEnd), "alpha", 0f, 1f)
        )
        animationSet7.startDelay = 300
        animationSet7.duration = 500

        val animationSet9 = AnimatorSet()
        animationSet9.playTogether(
            ObjectAnimator.ofFloat(
                root.findViewById<TextView>(ViewIds.tvDescription),
                "translationY",
                translationY,
                0f
            ),
            ObjectAnimator.ofFloat(root.findViewById<TextView>(ViewIds.tvDescription), "alpha", 0f, 1f)
        )
        animationSet9.startDelay = 400
        animationSet9.duration = 500

        // All groups are started together, so the stagger comes only from each group's own
        // startDelay.
        animationSet.playTogether(
            animationSet1,
            animationSet3,
            animationSet5,
            animationSet7,
            animationSet9
        )
        return animationSet
    }


    /**
     * rateContainer must contain a selectedRate view with a tvRate child, and pickedRate must
     * contain tvRate. Otherwise the !! calls throw before any animator is built.
     */
    fun selectRateAnimation(
        rateContainer: View,
        pickedRate: View
    ): AnimatorSet {
        // The offset is negative, so while the views fade out they move up, the reverse of the
        // entrance.
        val translationY = -rateContainer.context.dipToPx(30f).toFloat()

        // Animates from 1 to 0 over 200 ms and writes the value into the alpha of the hint and
        // description text views. listOfNotNull drops any of these that are not found, so a
        // missing view is skipped.
        val disableHintAnimation = ValueAnimator.ofFloat(1f, 0f)
        disableHintAnimation.duration = 200
        disableHintAnimation.addUpdateListener(
            AlphaUpdateListener(
                listOfNotNull(
                    rateContainer.findViewById<TextView>(ViewIds.tvRateHintStart),
                    rateContainer.findViewById<TextView>(ViewIds.tvRateHintEnd),
                    rateContainer.findViewById<TextView>(ViewIds.tvDescription)
                )
            )
        )

        //move picked rate to be ontop of original place
        rateContainer.findViewById<View>(ViewIds.selectedRate)!!.findViewById<TextView>(ViewIds.tvRate)!!.text =
            pickedRate.findViewById<TextView>(ViewIds.tvRate)!!.text

        // The screen-position difference becomes selectedRate's translation so it sits exactly on
        // top of the picked item. For example, picked at screen x 300 and selectedRate at 100
        // gives translationX 200. Both views must already be laid out for these positions to mean
        // anything.
        val finalX = pickedRate.screenX - rateContainer.findViewById<View>(ViewIds.selectedRate)!!.screenX
        val pickedX = finalX.toFloat()
        val finalY = pickedRate.screenY - rateContainer.findViewById<View>(ViewIds.selectedRate)!!.screenY
        val pickedY = finalY.toFloat()
        // The picked item is hidden so that only the positioned copy shows where it was.
        pickedRate.invisible()
        rateContainer.findViewById<View>(ViewIds.selectedRate)!!.translationX = pickedX
        rateContainer.findViewById<View>(ViewIds.selectedRate)!!.translationY = pickedY
        rateContainer.findViewById<View>(ViewIds.selectedRate)!!.visible()

        //main disappearance animation
        val mainDisappearance = AnimatorSet()

        val animationSet1 = AnimatorSet()
        animationSet1.playTogether(
            ObjectAnimator.ofFloat(
                rateContainer.findViewById<ImageView>(ViewIds.ivIcon),
                "translationY",
                0f,
                translationY
            ),
            ObjectAnimator.ofFloat(rateContainer.findViewById<ImageView>(ViewIds.ivIcon), "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(
                rateContainer.findViewById<TextView>(ViewIds.tvTitle),
                "translationY",
                0f,
                translationY
            ),
            ObjectAnimator.ofFloat(rateContainer.findViewById<TextView>(ViewIds.tvTitle), "alpha", 1f, 0f)
        )
        animationSet1.duration = 500

        val animationSet3 = AnimatorSet()
        animationSet3.playTogether(
            ObjectAnimator.ofFloat(
                rateContainer.findViewById<FrameLayout>(ViewIds.flContent),
                "translationY",
                0f,
                translationY
            ),
            ObjectAnimator.ofFloat(rateContainer.findViewById<FrameLayout>(ViewIds.flContent), "alpha", 1f, 0f)
        )
        animationSet3.startDelay = 100
        animationSet3.duration = 500

        val animationSet5 = AnimatorSet()
        animationSet5.playTogether(
            ObjectAnimator.ofFloat(
                rateContainer.findViewById<GridLayout>(ViewIds.gridRates),
                "translationY",
                0f,
                translationY
            ),
            ObjectAnimator.ofFloat(rateContainer.findViewById<GridLayout>(ViewIds.gridRates), "alpha", 1f, 0f)
        )
        animationSet5.startDelay = 200
        animationSet5.duration = 500

        // The hints finish at 200 ms and the three groups at 500, 600 and 700 ms, so this phase
        // lasts 700 ms.
        mainDisappearance.playTogether(
            disableHintAnimation,
            animationSet1,
            animationSet3,
            animationSet5
        )

        //slide picked rate back and fade it out
        val animationSet = AnimatorSet()
        // Only translationY is animated back to 0, so the copy moves vertically from pickedY while
        // translationX stays at pickedX.
        val animationSet7 = AnimatorSet()
        animationSet7.playTogether(
            ObjectAnimator.ofFloat(
                rateContainer.findViewById<View>(ViewIds.selectedRate),
                "translationY",
                pickedY,
                0f
            ),
            ObjectAnimator.ofFloat(rateContainer.findViewById<View>(ViewIds.selectedRate), "alpha", 1f, 0f)
        )
        animationSet7.duration = 500
        // The copy starts moving only after the 700 ms disappearance, so the full sequence ends at
        // 1200 ms.
        animationSet.playSequentially(mainDisappearance, animationSet7)

        return animationSet
    }

    /**
     * Copies the animator's current value to the alpha of every view in the list on each frame.
     * The cast needs an animator that produces Float values, as the ofFloat animator here does.
     */
    private class AlphaUpdateListener(
        private val views: List<TextView>
    ) :
        ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            for (view in views) {
                view.alpha = animation.animatedValue as Float
            }
        }
    }


}
