package com.cyrirel.sleep.presentation.sections.main.highlights.voice

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorInt

class HistogramRenderer(
    chart: b.d.a.a.g.a.a,
    animator: b.d.a.a.a.a,
    viewPortHandler: b.d.a.a.l.j_2
) : b.d.a.a.k.b_2(chart, animator, viewPortHandler) {

    private val highlightPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val startPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private var highlightEnabled = false

    override fun k(canvas: Canvas?, dataSet: b.d.a.a.g.b.a?, index: Int) {
        if (canvas == null || dataSet == null) return
        val trans = g.a(dataSet.C())

        val phaseX = b_5.a()
        val phaseY = b_5.b()

        c.color = dataSet.E()

        val buffer = i[index]
        buffer.b(phaseX, phaseY)
        buffer.g(index)
        buffer.f(g.barData.x())
        buffer.e(dataSet)

        trans.i(buffer.b)

        // Each bar takes four buffer values: left, top, right, bottom.
        for (j in 0 until buffer.c() step 4) {
            val entry = dataSet.o(j / 4)
            val type = entry.a() as EntryType
            val paint = when {
                !highlightEnabled -> c
                type == EntryType.START -> startPaint
                buffer.b[j] < g.width / 2 -> highlightPaint
                else -> c
            }
            canvas.drawRect(
                RectF(
                    buffer.b[j],
                    buffer.b[j + 1],
                    buffer.b[j + 2],
                    buffer.b[j + 3]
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
