/*
 * Frame layout that draws three concentric rings sized from an anchor and pulses them outward.
 * start creates the rings once through viewFactory and sizes them from the SizeProvider. It then
 * runs an endless 1200 ms linear animator that grows every ring by up to one margin and fades the
 * outer ring. stop cancels the animator, whose cancel listener strips its listeners, and hides the
 * rings.
 */
package com.cyrirel.sleep.presentation.utils.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.children
import com.cyrirel.sleep.ui.util.dipToPx

class PulsingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Non-null only between start and stop; start checks it so that a second animator is not
     * launched.
     */
    private var animator: ValueAnimator? = null

    /**
     * Invoked three times, only on the first start with an anchor and no children; it must be set
     * by then or the !! throws.
     */
    var viewFactory: (() -> View)? = null

    /**
     * Read on every frame, so changing it during a pulse resizes the rings on the next update.
     */
    var anchor: SizeProvider? = null

    fun start() {
        // A second start while pulsing is ignored; after stop the animator is null, so start
        // builds a new one.
        if (animator?.isRunning == true) return

        val margin = context.dipToPx(10f)

        val anchorValue = anchor
        if (anchorValue != null) {

            // Rings are created once and reused; later starts only reset their size and alpha.
            if (childCount == 0) {
                repeat(3) {
                    addView(viewFactory!!.invoke())
                }
            }

            children.forEachIndexed { index, view ->
                val layoutParams = view.layoutParams
                // Each ring is one margin larger than the one before: with a 100 px anchor and a
                // 20 px margin the rings are 100, 120 and 140 px.
                layoutParams.height = anchorValue.getHeight() + index * margin
                layoutParams.width = anchorValue.getWidth() + index * margin
                view.layoutParams = layoutParams
                view.alpha = 1f
            }
        }

        // Without an anchor the animator still runs, but every update skips resizing.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 1200
            interpolator = LinearInterpolator()
            addUpdateListener { valueAnimator ->
                val animatorValue = anchor
                if (animatorValue != null) {
                    val progress = valueAnimator.animatedValue as Float
                    children.forEachIndexed { index, view ->
                        val layoutParams = view.layoutParams
                        // Every ring grows by the same amount, so the spacing stays one margin; at
                        // progress 0.5 with a 20 px margin each ring gains 10 px.
                        val extraWidth = (margin * progress).toInt()
                        layoutParams.width = animatorValue.getWidth() + index * margin + extraWidth
                        layoutParams.height = animatorValue.getHeight() + index * margin + extraWidth
                        view.layoutParams = layoutParams

                        // Only the outermost ring fades out
                        if (index == childCount - 1) {
                            view.alpha = 1f - progress
                        } else {
                            view.alpha = 1f
                        }
                    }
                }
            }
            // Cancelling removes all of this animator's listeners, including the update listener,
            // so no frame is applied after stop.
            addListener(CancelCleanupListener(this))
            start()
        }
    }

    fun stop() {
        // cancel runs CancelCleanupListener before the reference is dropped.
        animator?.cancel()
        animator = null

        children.forEach {
            // Children stay attached and are only hidden; the next start sets their alpha back to
            // 1.
            it.alpha = 0f
        }
    }

    /**
     * Supplies the base ring size in pixels, read at start and on every frame.
     */
    interface SizeProvider {
        fun getWidth(): Int
        fun getHeight(): Int
    }

    private class CancelCleanupListener(private val valueAnimator: ValueAnimator) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) = Unit
        override fun onAnimationEnd(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) {
            valueAnimator.removeAllListeners()
        }

        override fun onAnimationStart(animator: Animator) = Unit
    }
}
