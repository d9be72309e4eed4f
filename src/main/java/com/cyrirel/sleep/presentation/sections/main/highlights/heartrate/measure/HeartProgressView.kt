package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.util.dipToPx

/**
 * Ring around the heart that fills up while the pulse is measured.
 */
class HeartProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidth = context.dipToPx(3f).toFloat()
    private val inset = strokeWidth / 2

    private val trackPaint = Paint().apply {
        strokeWidth = this@HeartProgressView.strokeWidth
        color = ContextCompat.getColor(context, R.color.white_20)
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint(trackPaint).apply {
        color = ContextCompat.getColor(context, R.color.white)
    }

    // percent, 0..100
    private var progress = 0f
    private var animator: ValueAnimator? = null

    fun animateProgress(progress: Float, duration: Long) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(this.progress, progress.coerceIn(0f, 100f)).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                this@HeartProgressView.progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(inset, inset, width - inset, height - inset, 0f, 360f, false, trackPaint)
        canvas.drawArc(inset, inset, width - inset, height - inset, -90f, 360f * progress / 100f, false, progressPaint)
    }
}
