/*
 * Draws the voice histogram's bars itself so each bar can get its own paint. drawDataSet fills the
 * bar buffer from the data set and maps it to pixels. It then picks a paint per bar: with
 * highlighting off, every bar uses the data set colour. Otherwise, START bars use the start
 * colour, and bars whose left edge lies in the left half of the chart use the highlight colour.
 * Each entry's data must be an EntryType, or the cast fails.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorInt

class HistogramRenderer(
    chart: com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider,
    animator: com.github.mikephil.charting.animation.ChartAnimator,
    viewPortHandler: com.github.mikephil.charting.utils.ViewPortHandler
) : com.github.mikephil.charting.renderer.BarChartRenderer(chart, animator, viewPortHandler) {

    private val highlightPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val startPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    /**
     * Off by default, so all bars draw in the data set colour until setHighlightEnabled(true) is
     * called.
     */
    private var highlightEnabled = false

    override fun drawDataSet(canvas: Canvas?, dataSet: com.github.mikephil.charting.interfaces.datasets.IBarDataSet?, index: Int) {
        if (canvas == null || dataSet == null) return
        val trans = mChart.getTransformer(dataSet.axisDependency)

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        mRenderPaint.color = dataSet.color

        val buffer = mBarBuffers[index]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)

        trans.pointValuesToPixel(buffer.buffer)

        // Each bar takes four buffer values: left, top, right, bottom.
        for (j in 0 until buffer.size() step 4) {
            // Buffer offset j belongs to entry j / 4; for example, offset 8 is the third entry.
            val entry = dataSet.getEntryForIndex(j / 4)
            val type = entry.data as EntryType
            val paint = when {
                !highlightEnabled -> mRenderPaint
                type == EntryType.START -> startPaint
                // Compares the bar's pixel left edge with half the chart width. On a 1000-px
                // chart, a bar starting at 499 is highlighted and one starting at 500 is not.
                buffer.buffer[j] < mChart.width / 2 -> highlightPaint
                else -> mRenderPaint
            }
            canvas.drawRect(
                RectF(
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3]
                ), paint
            )
        }
    }

    fun setHighlightEnabled(enabled: Boolean) {
        this.highlightEnabled = enabled
    }

    fun setHighlightColor(@ColorInt highlightColor: Int) {
        this.highlightPaint.color = highlightColor
    }

    fun setStartColor(@ColorInt startColor: Int) {
        this.startPaint.color = startColor
    }
}
