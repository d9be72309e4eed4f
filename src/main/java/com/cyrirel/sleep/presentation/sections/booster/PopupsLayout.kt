/*
 * Vertical stack of popups that leave when a timer runs out or when swiped upward. Releasing a
 * popup starts a 3-second timer through scheduleDismiss, and grabbing it with the ViewDragHelper
 * cancels that timer. Dragging up fades the popup, and on release it either settles above the top
 * and is removed, or returns to rest and the timer starts again. animateOut plays the exit
 * animation and records the id in dismissedIds, which blocks dragging and repeat exits until the
 * animation-end listener removes the view.
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs
import kotlin.math.min

class PopupsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0
) : LinearLayout(context, attrs, defaultStyle) {

    /**
     * Created only in onAttachedToWindow, so the touch handlers depend on the layout being
     * attached before any event arrives.
     */
    private lateinit var dragHelper: ViewDragHelper

    /**
     * Fling speed bounds in pixels per second, read from ViewConfiguration on attach; both are 0
     * until then.
     */
    private var minFlingVelocity = 0
    private var maxFlingVelocity = 0
    private val animationFactory = PopupAnimations(context)
    private val messageHandler = Handler(Looper.getMainLooper())
    /**
     * Ids of popups whose exit animation is running. Entries are keyed by view id, so popups that
     * share an id share one entry.
     */
    private val dismissedIds = mutableSetOf<Int>()
    /**
     * Pending auto-dismiss runnable for each view id, kept so that capturing a popup can cancel
     * the runnable already posted for it.
     */
    private val timeouts = mutableMapOf<Int, Runnable>()

    private val interpolator = AccelerateDecelerateInterpolator()

    /**
     * Posts animateOut on the main looper after 3000 ms and records the runnable under the view
     * id, replacing any earlier map entry for that id.
     */
    private fun scheduleDismiss(view: View) {
        val timeout = object : Runnable {
            override fun run() {
                animateOut(view)
            }
        }
        timeouts[view.id] = timeout
        messageHandler.postDelayed(timeout, 3000L)
    }


    /**
     * Returns early for views that are no longer children and for ids already exiting, so a second
     * call for the same popup does nothing while its animation runs.
     */
    fun animateOut(view: View) {
        if (view !in children) return

        val id = view.id
        if (id in dismissedIds) return

        // The id is marked before the animation starts, so tryCaptureView refuses a popup that is
        // already leaving.
        dismissedIds.add(id)
        val animation = animationFactory.getPopupExit()
        view.clearAnimation()
        view.setAnimation(animation)
        animation.setAnimationListener(AnimationEndListener(this, id, view))
        animation.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        with(ViewConfiguration.get(context)) {
            minFlingVelocity = scaledMinimumFlingVelocity
            maxFlingVelocity = scaledMaximumFlingVelocity
        }
        // Sensitivity 1f keeps the default touch slop.
        dragHelper =
            ViewDragHelper.create(
                this,
                1f,
                object : ViewDragHelper.Callback() {
                    // A popup can be dragged only if it is not already exiting.
                    override fun tryCaptureView(
                        child: View,
                        pointerId: Int
                    ) = child.id !in dismissedIds

                    // Clamps the top to at most 0, so a drag can move the child above the layout's
                    // top edge but never place it lower than 0.
                    override fun clampViewPositionVertical(
                        child: View,
                        top: Int,
                        dy: Int
                    ) = min(top, 0)

                    override fun getViewVerticalDragRange(child: View) = 0

                    override fun onViewCaptured(
                        capturedChild: View,
                        activePointerId: Int
                    ) {
                        // Grabbing a popup cancels its pending auto-dismiss and forgets it, so the
                        // popup cannot start exiting in the middle of a drag.
                        super.onViewCaptured(capturedChild, activePointerId)
                        //unschedule
                        timeouts[capturedChild.id]?.let {
                            messageHandler.removeCallbacks(it)
                            timeouts.remove(capturedChild.id)
                        }
                    }

                    override fun onViewPositionChanged(
                        changedView: View,
                        left: Int,
                        top: Int,
                        dx: Int,
                        dy: Int
                    ) {
                        super.onViewPositionChanged(changedView, left, top, dx, dy)
                        // Fraction of the height moved above the top. On a 100-px popup, top -50
                        // gives alpha 0.5, which interpolates to 0.5; top -25 gives alpha 0.75,
                        // which interpolates to about 0.85. The coercion keeps alpha within 0..1
                        // when top is positive.
                        val position = -top.toFloat() / changedView.height
                        val alpha = (1f - position).coerceIn(0f, 1f)
                        changedView.alpha = interpolator.getInterpolation(alpha)
                        changedView.postInvalidate()
                    }

                    override fun onViewReleased(
                        releasedChild: View,
                        xvel: Float,
                        yvel: Float
                    ) {
                        super.onViewReleased(releasedChild, xvel, yvel)
                        // A popup already fully above the top is removed at once, with no settling
                        // and no timer.
                        when {
                            releasedChild.top <= -releasedChild.height
                            -> {
                                removeView(releasedChild)
                                return
                            }
                            // an upward fling or a drag past half the height settles the popup above the top
                            yvel.toInt().let {
                                // A fling counts only if its upward speed lies within the system
                                // bounds, so a fling faster than the maximum falls through to the
                                // half-height test; on a 100-px popup, top -50 is enough on its
                                // own.
                                it < 0 && abs(it) in minFlingVelocity..maxFlingVelocity
                            } || releasedChild.top <= -releasedChild.height / 2
                            -> dragHelper.settleCapturedViewAt(releasedChild.left, -releasedChild.height)
                            else -> dragHelper.settleCapturedViewAt(releasedChild.left, 0)
                        }.takeIf { it }?.run {
                            releasedChild.postOnAnimation(SettleRunnable(releasedChild))
                        } ?: run {
                            scheduleDismiss(releasedChild)
                        }
                    }
                }
            )
    }

    /**
     * Cancels every auto-dismiss posted on the handler, removes all popups and clears the exiting
     * ids before detaching.
     */
    override fun onDetachedFromWindow() {
        messageHandler.removeCallbacksAndMessages(null)
        removeAllViews()
        dismissedIds.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Intercepts only when the touch lands on a popup and the drag helper decides to take over;
     * touches elsewhere reach the views beneath.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) =
        children.any { dragHelper.isViewUnder(it, ev.x.toInt(), ev.y.toInt()) }
            .takeIf { it }
            ?.run { dragHelper.shouldInterceptTouchEvent(ev) }
            ?: run { false }

    /**
     * While a popup is captured, every event goes to the helper. Otherwise only touches over a
     * popup are consumed, and the rest return false so they propagate to the parent.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (dragHelper.capturedView != null) {
            dragHelper.processTouchEvent(event)
            true
        } else {
            children.any { dragHelper.isViewUnder(it, event.x.toInt(), event.y.toInt()) }
                .takeIf { it }
                ?.run {
                    dragHelper.processTouchEvent(event)
                    true
                }
                ?: run {
                    false
                }
        }
    }

    /**
     * On animation end, clears the exiting id and then posts the removal, so the view is not
     * removed from inside the animation callback that runs during drawing.
     */
    class AnimationEndListener(val layout: PopupsLayout, val id: Int, val view: View) :
        Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) = Unit
        override fun onAnimationEnd(animation: Animation?) {
            layout.dismissedIds.remove(id)
            layout.post(RemoveViewTask(this))
        }
        internal class RemoveViewTask(val listener: AnimationEndListener) : Runnable {
            override fun run() {
                listener.layout.removeView(listener.view)
            }
        }
        override fun onAnimationStart(animation: Animation?) = Unit
    }

    /**
     * Advances the settle once per frame until continueSettling reports it finished. It then
     * removes the popup if it ended fully above the top, or restarts its 3-second timer if it came
     * back to rest.
     */
    private inner class SettleRunnable(private val child: View) : Runnable {
        override fun run() {
            if (dragHelper.continueSettling(true)) {
                child.postOnAnimation(this)
            } else {
                // Drops any copy of this runnable still queued on the child once settling has
                // finished.
                child.removeCallbacks(this)
                if (child.top <= -child.height) {
                    removeView(child)
                } else {
                    scheduleDismiss(child)
                }
            }
        }
    }
}
