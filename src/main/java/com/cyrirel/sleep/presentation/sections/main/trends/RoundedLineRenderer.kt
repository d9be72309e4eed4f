/*
 * Draws each visible candlestick entry as a rounded bar from its low to its high value, in the
 * data set's decreasing color. When low and high are equal it draws a round-capped line instead.
 */
package com.cyrirel.sleep.presentation.sections.main.trends

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class RoundedLineRenderer(
    chart: com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider,
    animator: com.github.mikephil.charting.animation.ChartAnimator,
    viewPortHandler: com.github.mikephil.charting.utils.ViewPortHandler
) : com.github.mikephil.charting.renderer.CandleStickChartRenderer(chart, animator, viewPortHandler) {

    private var radius: Float = 0f

    public fun setRadius(radius: Float) {
        this.radius = radius
    }

    override fun drawDataSet(canvas: Canvas?, dataSet: com.github.mikephil.charting.interfaces.datasets.ICandleDataSet?) {
        canvas ?: return
        dataSet ?: return

        if (dataSet.entryCount == 0) return
        val trans = mChart.getTransformer(dataSet.axisDependency)
        val phaseY = mAnimator.phaseY

        val shift = dataSet.barSpace

        this.mXBounds.set(mChart, dataSet)

        val circleBox = FloatArray(4)

        mRenderPaint.color = dataSet.decreasingColor
        // The stroke width and round cap only affect drawLine, which turns a zero-height entry
        // into a pill 2 x radius thick.
        mRenderPaint.strokeWidth = radius * 2f
        mRenderPaint.strokeCap = Paint.Cap.ROUND
        mRenderPaint.style = Paint.Style.FILL
        var index: Int
        var e: com.github.mikephil.charting.data.CandleEntry?
        var x: Float
        var h: Float
        var l: Float

        // mXBounds covers the visible entries, and the loop runs from min to min + range
        // inclusive.
        index = this.mXBounds.min
        val range = this.mXBounds.range
        val last = index + range
        while (index <= last) {
            e = dataSet.getEntryForIndex(index)
            if (e != null) {
                x = e.x
                h = e.high
                l = e.low
                // The box is one x unit wide, narrowed by barSpace on each side: x = 3 with
                // barSpace 0.1 spans 2.6 to 3.4. Only the y values are scaled by the animation
                // phase.
                circleBox[0] = x - 0.5f + shift
                circleBox[1] = l * phaseY
                circleBox[2] = x + 0.5f - shift
                circleBox[3] = h * phaseY

                trans.pointValuesToPixel(circleBox)

                val rect = RectF(circleBox[0], circleBox[3], circleBox[2], circleBox[1])
                if (h == l) {
                    canvas.drawLine(rect.left, rect.top, rect.right, rect.bottom, mRenderPaint)
                } else {
                    canvas.drawRoundRect(rect, radius, radius, mRenderPaint)
                }
            }
            index++
        }
    }
}
