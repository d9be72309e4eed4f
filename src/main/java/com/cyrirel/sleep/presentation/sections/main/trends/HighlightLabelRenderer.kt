/*
 * Draws the X-axis labels of an MPAndroidChart chart in one of two colours. A label whose text
 * equals the stored highlight string uses the full white paint. Every other label uses the dimmer
 * white_30 paint. Callers change the highlight with setHighlightedLabel, and the next axis redraw
 * applies it.
 */
package com.cyrirel.sleep.presentation.sections.main.trends

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.cyrirel.sleep.R

class HighlightLabelRenderer(
    context: Context,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    private var highlightedLabel: String? = null

    /**
     * Both paints copy mAxisLabelPaint as it is at construction, so they share its text size and
     * typeface and differ only in colour.
     */
    private val highlightedPaint = Paint(mAxisLabelPaint).apply {
        color = ResourcesCompat.getColor(context.resources, R.color.white, context.theme)
    }
    private val normalPaint = Paint(mAxisLabelPaint).apply {
        color = ResourcesCompat.getColor(context.resources, R.color.white_30, context.theme)
    }

    override fun drawLabel(c: Canvas, formattedLabel: String?, x: Float, y: Float, anchor: MPPointF, angleDegrees: Float) {
        // The match is plain string equality, so every label with the same text is highlighted.
        // While no highlight is set, a null label also matches.
        val labelPaint = if (formattedLabel == highlightedLabel) highlightedPaint else normalPaint
        Utils.drawXAxisValue(c, formattedLabel, x, y, labelPaint, anchor, angleDegrees)
    }

    fun setHighlightedLabel(label: String?) {
        highlightedLabel = label
    }
}
