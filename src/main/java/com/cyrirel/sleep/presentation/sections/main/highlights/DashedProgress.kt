/*
 * Draws a ring of max separate arcs with 30-degree gaps between them, all in the track colour. It
 * then redraws the first progress arcs in the progress colour, so filled segments advance
 * clockwise from the top.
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

class DashedProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var trackColor = ContextCompat.getColor(context, R.color.white_20)
    private var progressColor = ContextCompat.getColor(context, R.color.green_blue)
    private val dashLength = 30f

    /**
     * Setting these does not invalidate the view. New values appear on the next draw.
     */
    var progress: Int = 0
    var max: Int = 5

    private val strokeWidth = context.dipToPx(3f).toFloat()
    private val inset = strokeWidth / 2

    private val trackPaint = Paint().apply {
        strokeWidth = this@DashedProgress.strokeWidth
        color = trackColor
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint(trackPaint).apply {
        color = progressColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With max 5, 360 - 150 = 210 degrees go to the arcs, 42 each. The start angle is -90 - 21
        // = -111, so the first arc spans -111 to -69, centred on twelve o'clock. Each later arc
        // starts 72 degrees further on.
        val totalEmpty = 360 - dashLength * max

        val spacing = totalEmpty / max
        val startAngle = -90 - spacing / 2
        var nextAngle = startAngle
        repeat(max) {
            canvas.drawArc(
                inset, inset,
                width - inset, height - inset,
                nextAngle, spacing, false, trackPaint
            )
            nextAngle += dashLength + spacing
        }

        nextAngle = startAngle
        // Uses the same start angle and step as the track loop, so each filled arc lies exactly
        // over a track arc.
        repeat(progress) {
            canvas.drawArc(
                inset, inset,
                width - inset, height - inset,
                nextAngle, spacing, false, progressPaint
            )
            nextAngle += dashLength + spacing
        }
    }
}
