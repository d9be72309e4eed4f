/*
 * View and Activity helpers for visibility, dp-to-pixel conversion, fade and slide animations,
 * screen position, and Rx streams of clicks and back presses.
 */
package com.cyrirel.sleep.ui.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

fun View.setScale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

fun View.showVisibleOrGone(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.showVisibleOrInvisible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.INVISIBLE
}

/**
 * Rounds half away from zero. With density 1.5, dp 3 gives 4.5 + 0.5 = 5, and dp -3 gives -5.
 * toInt truncates toward zero, so the ±0.5 does the rounding.
 */
fun Context.dipToPx(dp: Float): Int =
    (resources.displayMetrics.density.times(dp) + (if (dp >= 0) 1 else -1) * 0.5f).toInt()

inline val View.isVisible: Boolean get() = this.visibility == View.VISIBLE

fun View.visibleWithFade(
    startOffset: Long = 0,
    duration: Long = 500
) {
    // Does nothing when the view is already visible, so repeated calls don't restart the fade.
    // Visibility is set right after the animation starts, and startOffset delays the fade.
    if (!isVisible) {
        val appear = AlphaAnimation(0f, 1f).apply {
            this.duration = duration
            this.startOffset = startOffset
            this.interpolator = AccelerateDecelerateInterpolator()
        }
        startAnimation(appear)
        visibility = View.VISIBLE
    }
}

/**
 * Returns an unstarted 500 ms animator that slides the view from bottomDistance to its layout
 * position while fading it in; the caller must start it.
 */
fun View.appearFromBottomAnimation(bottomDistance: Float): Animator {
    val show = ObjectAnimator.ofFloat(this, "translationY", bottomDistance, 0f)
    val alfa = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    val appear = AnimatorSet().apply {
        playTogether(show, alfa)
        duration = 500
        interpolator = DecelerateInterpolator()
    }
    return appear
}

/**
 * Mirror of the appear animator. It leaves visibility unchanged, so the view stays laid out,
 * transparent and shifted up.
 */
fun View.disappearToTopAnimation(topDistance: Float): Animator {
    val hide = ObjectAnimator.ofFloat(this, "translationY", 0f, -topDistance)
    val alfa = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    val appear = AnimatorSet().apply {
        playTogether(hide, alfa)
        duration = 500
        interpolator = AccelerateInterpolator()
    }
    return appear
}

fun View.locationOnScreen(): IntArray {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location
}

fun View.rxClick(): Observable<Unit> {
    return RxView.clicks(this).map(ConsumeMapper)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Each call registers a new callback bound to the activity lifecycle. Only the most recently added
 * enabled callback receives presses, so calling this again cuts off earlier observers.
 */
fun AppCompatActivity.backPressed(): Observable<Unit> {
    val callback = BackPressedCallback()
    onBackPressedDispatcher.addCallback(this, callback)
    return callback.backPressed
}

inline val View.screenX get() = locationOnScreen()[0]
inline val View.screenY get() = locationOnScreen()[1]
