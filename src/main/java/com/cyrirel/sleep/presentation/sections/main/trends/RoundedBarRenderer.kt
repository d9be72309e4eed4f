package com.cyrirel.sleep.presentation.sections.main.trends

import android.graphics.Canvas
import android.graphics.RectF

class RoundedBarRenderer(
    chart: b.d.a.a.g.a.a,
    animator: b.d.a.a.a.a,
    viewPortHandler: b.d.a.a.l.j_2
) : b.d.a.a.k.b_2(chart, animator, viewPortHandler) {

    private var radius: Float = 0f
    private val highlightValue = 0f

    public fun setRadius(radius: Float) {
        this.radius = radius
    }

    override fun k(canvas: Canvas?, dataSet: b.d.a.a.g.b.a?, index: Int) {
        canvas ?: return
        dataSet ?: return

        val trans = g.a(dataSet.C())

        val phaseX = b_5.a()
        val phaseY = b_5.b()

        c.color = dataSet.E()

        val buffer = i[index].apply {
            b(phaseX, phaseY)
            g(index)
            f(0.25f)
            e(dataSet)
        }

        trans.i(buffer.b)

        var j = 0
        while (j < buffer.c()) {

            val entry = dataSet.o(j / 4)

            val bufferEntries = buffer.b

            val rect = RectF(
                bufferEntries[j], bufferEntries[j + 1], bufferEntries[j + 2], bufferEntries[j + 3]
            )

            // a bar at this value is drawn as a short rounded stub
            if (entry.c() == highlightValue) {
                rect.top = rect.bottom - radius * 1.5f
            }
            canvas.drawRoundRect(rect, radius, radius, c)
            // square off the bottom corners of taller bars
            if (entry.c() > highlightValue) {
                canvas.drawRect(
                    RectF(rect.left, rect.top + rect.height() / 2.0f, rect.right, rect.bottom),
                    c
                )
            }

            j += 4
        }
    }
}
