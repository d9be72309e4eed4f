package com.cyrirel.sleep.presentation.sections.main.trends

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class RoundedLineRenderer(
    chart: b.d.a.a.g.a.c_2,
    animator: b.d.a.a.a.a,
    viewPortHandler: b.d.a.a.l.j_2
) : b.d.a.a.k.d_2(chart, animator, viewPortHandler) {

    private var radius: Float = 0f

    public fun setRadius(radius: Float) {
        this.radius = radius
    }

    override fun l(canvas: Canvas?, dataSet: b.d.a.a.g.b.c_2?) {
        canvas ?: return
        dataSet ?: return

        if (dataSet.q0() == 0) return
        val trans = h.a(dataSet.C())
        val phaseY = b_5.b()

        val shift = dataSet.W()

        this.f.a(h, dataSet)

        val circleBox = FloatArray(4)

        c.color = dataSet.H()
        c.strokeWidth = radius * 2f
        c.strokeCap = Paint.Cap.ROUND
        c.style = Paint.Style.FILL
        var index: Int
        var e: b.d.a.a.d.j_2?
        var x: Float
        var h: Float
        var l: Float

        index = this.f.a_4
        val range = this.f.c
        val last = index + range
        while (index <= last) {
            e = dataSet.o(index)
            if (e != null) {
                x = e.f()
                h = e.k()
                l = e.g()
                circleBox[0] = x - 0.5f + shift
                circleBox[1] = l * phaseY
                circleBox[2] = x + 0.5f - shift
                circleBox[3] = h * phaseY

                trans.i(circleBox)

                val rect = RectF(circleBox[0], circleBox[3], circleBox[2], circleBox[1])
                if (h == l) {
                    canvas.drawLine(rect.left, rect.top, rect.right, rect.bottom, c)
                } else {
                    canvas.drawRoundRect(rect, radius, radius, c)
                }
            }
            index++
        }
    }
}
