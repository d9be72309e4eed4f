package com.cyrirel.sleep.presentation.sections.main.trends

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import b.d.a.a.c.h_2
import b.d.a.a.k.l_2
import b.d.a.a.l.e_2
import b.d.a.a.l.g_2
import b.d.a.a.l.i_2
import b.d.a.a.l.j_2
import com.cyrirel.sleep.R

class HighlightLabelRenderer(
    context: Context,
    viewPortHandler: j_2,
    xAxis: h_2,
    trans: g_2
) : l_2(viewPortHandler, xAxis, trans) {

    private var highlightedLabel: String? = null

    private val highlightedPaint = Paint(e).apply {
        color = ResourcesCompat.getColor(context.resources, R.color.white, context.theme)
    }
    private val normalPaint = Paint(e).apply {
        color = ResourcesCompat.getColor(context.resources, R.color.white_30, context.theme)
    }

    override fun f(c: Canvas, formattedLabel: String?, x: Float, y: Float, anchor: e_2, angleDegrees: Float) {
        val labelPaint = if (formattedLabel == highlightedLabel) highlightedPaint else normalPaint
        i_2.g(c, formattedLabel, x, y, labelPaint, anchor, angleDegrees)
    }

    fun setHighlightedLabel(label: String?) {
        highlightedLabel = label
    }
}
