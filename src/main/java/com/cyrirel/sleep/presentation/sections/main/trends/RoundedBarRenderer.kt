/*
 * Draws bar chart bars with corners rounded to a settable radius. It reads pixel rectangles from
 * the library's bar buffer, gives zero-valued bars a short stub and gives taller bars flat
 * bottoms.
 */
package com.cyrirel.sleep.presentation.sections.main.trends

import android.graphics.Canvas
import android.graphics.RectF

class RoundedBarRenderer(
    chart: com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider,
    animator: com.github.mikephil.charting.animation.ChartAnimator,
    viewPortHandler: com.github.mikephil.charting.utils.ViewPortHandler
) : com.github.mikephil.charting.renderer.BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Stays 0 until setRadius is called, so until then corners are square and zero-valued stubs
     * have no height.
     */
    private var radius: Float = 0f
    private val highlightValue = 0f

    public fun setRadius(radius: Float) {
        this.radius = radius
    }

    override fun drawDataSet(canvas: Canvas?, dataSet: com.github.mikephil.charting.interfaces.datasets.IBarDataSet?, index: Int) {
        canvas ?: return
        dataSet ?: return

        val trans = mChart.getTransformer(dataSet.axisDependency)

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        mRenderPaint.color = dataSet.color

        val buffer = mBarBuffers[index].apply {
            setPhases(phaseX, phaseY)
            setDataSet(index)
            // Fixes the width at 0.25 x units, whatever width the data set carries.
            setBarWidth(0.25f)
            feed(dataSet)
        }

        // Converts the buffer's value coordinates to pixels in place before the rectangles are
        // read from it.
        trans.pointValuesToPixel(buffer.buffer)

        var j = 0
        while (j < buffer.size()) {

            // The buffer holds four floats per bar (left, top, right, bottom), so j / 4 is the
            // index of the entry that bar belongs to.
            val entry = dataSet.getEntryForIndex(j / 4)

            val bufferEntries = buffer.buffer

            val rect = RectF(
                bufferEntries[j], bufferEntries[j + 1], bufferEntries[j + 2], bufferEntries[j + 3]
            )

            // a bar at this value is drawn as a short rounded stub
            if (entry.y == highlightValue) {
                rect.top = rect.bottom - radius * 1.5f
            }
            canvas.drawRoundRect(rect, radius, radius, mRenderPaint)
            // square off the bottom corners of taller bars
            if (entry.y > highlightValue) {
                canvas.drawRect(
                    RectF(rect.left, rect.top + rect.height() / 2.0f, rect.right, rect.bottom),
                    mRenderPaint
                )
            }

            j += 4
        }
    }
}
