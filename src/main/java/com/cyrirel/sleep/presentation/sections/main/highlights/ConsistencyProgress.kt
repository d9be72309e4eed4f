/*
 * Draws a circular progress view: a full faint track circle, then a coloured arc over it that
 * starts at twelve o'clock and sweeps clockwise according to a progress value on a 0 to 100 scale.
 * Setting progress invalidates the view, so it redraws on the next frame.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.util.dipToPx

class ConsistencyProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var trackColor = ContextCompat.getColor(context, R.color.white_10)
    private var progressColor = ContextCompat.getColor(context, R.color.bluey_green)

    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val strokeWidth = context.dipToPx(5f).toFloat()
    /**
     * Half the stroke width is inset from every edge so the stroke stays inside the view bounds.
     */
    private val inset = strokeWidth / 2

    private val trackPaint = Paint().apply {
        strokeWidth = this@ConsistencyProgress.strokeWidth
        color = trackColor
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Copies the track paint's stroke width, cap and style and changes only the colour.
     */
    private val progressPaint = Paint(trackPaint).apply {
        color = progressColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 0 and 100 map exactly to an empty and a full ring. For other values, 30 degrees are
        // taken off and the result is clamped to 30..360. For example, 50 gives 180 - 30 = 150, 10
        // gives 6 raised to 30, 99 gives 326.4, values above 100 give 360, and negatives give 30.
        val progressAngle = when (progress) {
            0 -> 0f
            100 -> 360f
            else -> (progress * 360f / 100 - 30).coerceIn(30f, 360f)
        }
        canvas.drawArc(
            inset, inset,
            width - inset, height - inset,
            -90f, 360f, false, trackPaint
        )

        canvas.drawArc(
            inset, inset,
            width - inset, height - inset,
            -90f, progressAngle, false, progressPaint
        )
    }
}
