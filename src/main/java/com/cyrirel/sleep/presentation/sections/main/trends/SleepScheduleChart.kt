package com.cyrirel.sleep.presentation.sections.main.trends

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.cyrirel.sleep.R
import com.github.mikephil.charting.charts.b_2

class SleepScheduleChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : b_2(context, attrs, defStyle) {

    private val paint = Paint()
    private val bounds = FloatArray(4)

    init {
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.very_light_pink_10)
    }

    override fun onDraw(canvas: Canvas) {
        // fills the band between the two limit lines of the right axis
        val limitLines = i0.w()
        if (limitLines.size == 2) {
            val top = limitLines[0]
            val bottom = limitLines[1]
            val yMax = Math.max(top.o(), bottom.o())
            val yMin = Math.min(top.o(), bottom.o())
            bounds[1] = yMax
            bounds[3] = yMin
            m0.i(bounds)
            canvas.drawRect(A.h(), bounds[1], A.i(), bounds[3], paint)
        }
        super.onDraw(canvas)
    }
}
