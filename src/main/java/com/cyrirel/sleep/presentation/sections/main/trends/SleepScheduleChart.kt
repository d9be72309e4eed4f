/*
 * Extends the candlestick chart to shade the band between the right axis's two limit lines,
 * drawing it before the chart itself.
 */
package com.cyrirel.sleep.presentation.sections.main.trends

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.cyrirel.sleep.R
import com.github.mikephil.charting.charts.CandleStickChart

class SleepScheduleChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CandleStickChart(context, attrs, defStyle) {

    private val paint = Paint()
    private val bounds = FloatArray(4)

    init {
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.very_light_pink_10)
    }

    override fun onDraw(canvas: Canvas) {
        // fills the band between the two limit lines of the right axis
        val limitLines = mAxisRight.limitLines
        // Shading happens only with exactly two limit lines, and their order does not matter
        // because max and min pick the edges.
        if (limitLines.size == 2) {
            val top = limitLines[0]
            val bottom = limitLines[1]
            val yMax = Math.max(top.limit, bottom.limit)
            val yMin = Math.min(top.limit, bottom.limit)
            bounds[1] = yMax
            bounds[3] = yMin
            // Only the y slots are read after conversion. The band takes the content width instead
            // of the x slots.
            mRightAxisTransformer.pointValuesToPixel(bounds)
            canvas.drawRect(mViewPortHandler.contentLeft(), bounds[1], mViewPortHandler.contentRight(), bounds[3], paint)
        }
        // Called after the band is drawn, so the chart content paints over the shading.
        super.onDraw(canvas)
    }
}
