package com.cyrirel.sleep.presentation.sections.booster

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * The sound wave of the voice tracking on the session screen: the recorder's levels while it runs, the newest on the
 * right, scaled to the level meter's ceiling.
 */
class SoundWaveChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LineChart(context, attrs) {

    private var running = false

    init {
        setTouchEnabled(false)
        legend.isEnabled = false
        description.isEnabled = false
        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        xAxis.isEnabled = false
        axisRight.axisMinimum = 0f
        data = LineData()
    }

    fun start() {
        running = true
    }

    fun stop() {
        running = false
        post {
            data = LineData()
            invalidate()
        }
    }

    fun pushLevel(level: Float, ceiling: Float) {
        if (!running) return
        post {
            val data = data ?: return@post
            val levelDataSet = data.getDataSetByIndex(0) ?: createLevelDataSet().also { data.addDataSet(it) }
            data.addEntry(Entry(levelDataSet.entryCount.toFloat(), level), 0)
            data.notifyDataChanged()
            if (ceiling > 0f) {
                axisRight.axisMaximum = maxOf(ceiling, level)
            }
            notifyDataSetChanged()
            setVisibleXRangeMaximum(VISIBLE_LEVELS)
            moveViewToX(levelDataSet.entryCount.toFloat())
        }
    }

    private fun createLevelDataSet(): LineDataSet {
        return LineDataSet(null, "Level").apply {
            axisDependency = YAxis.AxisDependency.RIGHT
            color = Color.WHITE
            lineWidth = 1f
            setDrawCircles(false)
            setDrawCircleHole(false)
            setDrawValues(false)
        }
    }

    private companion object {
        const val VISIBLE_LEVELS = 250f
    }
}
