/*
 * Wraps an MPAndroidChart chart that shows one value per day across a week of x positions, 0 to 6,
 * with a weekday label under each position. The constructor styles the chart and installs a
 * label-highlighting x-axis renderer. Each update() call clears the chart, shifts the weekday
 * labels so x = 0 is the start date's weekday, and highlights today's label when today falls in
 * the range. It then hands the state to the subclass's renderData. Every data set is bound to the
 * right axis, and each subclass sets that axis's range and label count to fit its own data.
 */
package com.cyrirel.sleep.presentation.sections.main.trends

import android.content.Context
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.cyrirel.sleep.R
import com.cyrirel.sleep.util.cycleDaysFrom
import com.cyrirel.sleep.util.toHoursFloat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.CandleStickChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.ViewPortHandler
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The private constructor means only the nested chart classes below can extend this type. Each one
 * pairs a data type T with the chart that renders it, for example BarData with BarChart.
 */
abstract class TrendChart<T, Chart> private constructor(
    val context: Context,
    val chart: Chart,
    private val supportedLocale: Locale) where T : BarLineScatterCandleBubbleData<out IBarLineScatterCandleBubbleDataSet<out Entry>>,  Chart : BarLineChartBase<T> {

    protected val resources: Resources  = context.resources

    private val gridColor = ResourcesCompat.getColor(resources, R.color.chart_grid_color, context.theme)
    private val labelColor = ResourcesCompat.getColor(resources, R.color.white_30, context.theme)

    private val typeface = ResourcesCompat.getFont(context, R.font.montserrat_medium)

    /**
     * Turns x positions into weekday labels. The labels are fixed at construction in the order
     * returned by cycleDaysFrom(SUNDAY), and only a rotation offset changes afterwards.
     */
    private val xAxisFormatter = object : IAxisValueFormatter {

        // Despite its name, this holds the index of the start date's weekday, set by setDate. It
        // is not today's index.
        private var todayIndex = 0

        private val weekdays: List<DayOfWeek> = cycleDaysFrom(DayOfWeek.SUNDAY)
        // Each label is the short weekday name in supportedLocale, upper-cased in that locale and
        // cut to its first two characters.
        private val labels: List<String> = weekdays.map {
            it.getDisplayName(TextStyle.SHORT, supportedLocale)
                .toUpperCase(supportedLocale)
                .take(2)
        }

        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            // Only whole-number x positions get a label. Because the axis minimum is -0.5, this
            // also blanks that negative edge value, so the index below is never negative.
            if (value % 1 != 0F) return ""

            // The label rotates by the start date's offset. For example, with seven labels and
            // todayIndex 3, x = 0 shows labels[3] and x = 5 shows labels[8 % 7] = labels[1].
            return labels[(todayIndex + value).toInt() % labels.size]
        }

        // Reads the clock itself rather than the stored offset, so it always gives the label of
        // the current weekday for the renderer to highlight.
        fun todayLabel(): String {
            val today = LocalDate.now()
            val index = weekdays.indexOf(today.dayOfWeek)

            return labels[index]
        }

        // Must run before the chart is drawn, because getFormattedValue reads todayIndex at draw
        // time.
        fun setDate(date: LocalDate) {
            this.todayIndex = weekdays.indexOf(date.dayOfWeek)
        }
    }

    /**
     * This renderer replaces the chart's default x-axis renderer. It is kept here so each update
     * can change which label is highlighted.
     */
    private val xAxisRenderer: HighlightLabelRenderer

    /**
     * The renderer is installed before styling. styleXAxis then attaches the formatter to the same
     * xAxis object that the renderer draws.
     */
    init {
        xAxisRenderer = createXAxisRenderer(chart)

        chart.styleChart()
        chart.styleXAxis()
        chart.styleRightAxis()
    }

    protected abstract fun renderData(state: TrendsState)

    /**
     * Removes the chart's data only. Axis settings, the formatter offset and the highlighted label
     * stay as they were.
     */
    fun refresh() {
        chart.clear()
    }

    /**
     * The date range is set first: it clears the old data and fixes the labels before renderData
     * sets new data and redraws.
     */
    fun update(state: TrendsState) {
        setDateRange(state.startDate, state.endDate)
        renderData(state)
    }

    /**
     * If today is outside the range, null is passed so that no label is highlighted.
     */
    private fun setDateRange(start: LocalDate, end: LocalDate) {
        chart.clear()
        xAxisFormatter.setDate(start)

        val highlightedLabel = if (isTodayInRange(start, end)) {
            xAxisFormatter.todayLabel()
        } else {
            null
        }

        xAxisRenderer.setHighlightedLabel(highlightedLabel)
    }

    /**
     * Both ends are inclusive. For a range from Monday to Sunday, today counts as in range on
     * either end day.
     */
    private fun isTodayInRange(start: LocalDate, end: LocalDate): Boolean {
        val today = LocalDate.now()

        return today.isEqual(start)
                || today.isEqual(end)
                || (today.isAfter(start) && today.isBefore(end))
    }

    /**
     * The renderer uses the right axis's transformer because every data set is bound to the right
     * axis and the left axis is disabled.
     */
    private fun createXAxisRenderer(chart: Chart): HighlightLabelRenderer {
        val viewPortHandler = chart.viewPortHandler
        val xAxis = chart.xAxis
        val rightTransformer = chart.getTransformer(YAxis.AxisDependency.RIGHT)

        val renderer = HighlightLabelRenderer(context, viewPortHandler, xAxis, rightTransformer)
        chart.setXAxisRenderer(renderer)

        return renderer
    }

    /**
     * With touch off and the legend, description and left axis hidden, the right axis and x axis
     * are the only chart furniture left.
     */
    private fun Chart.styleChart() {
        setTouchEnabled(false)

        legend.isEnabled = false
        description.isEnabled = false
        axisLeft.isEnabled = false
    }

    private fun Chart.styleRightAxis() {
        axisRight.apply {
            setDrawAxisLine(false)
            setDrawLabels(true)
            setDrawGridLines(true)
            setCenterAxisLabels(true)
            disableGridDashedLine()
            setGridLineWidth(1F)
            gridColor = this@TrendChart.gridColor
            setGranularityEnabled(true)
            setGranularity(1F)
            typeface = this@TrendChart.typeface
            textColor = labelColor
            textSize = 9F
        }
    }

    private fun Chart.styleXAxis() {
        xAxis.apply {
            valueFormatter = xAxisFormatter
            // Half a unit of padding on each side centres the seven slots, 0 to 6, inside the
            // drawn area.
            axisMinimum = -0.5F
            axisMaximum = 6.5F

            setDrawGridLines(false)
            setDrawAxisLine(false)
            typeface = this@TrendChart.typeface
            textColor = labelColor
            textSize = 9F
            position = XAxis.XAxisPosition.BOTTOM

            setGranularityEnabled(true)
            setGranularity(1F)
        }
    }

    /**
     * Plots sleep debt per day on the right axis and draws a star icon instead of a bar for small
     * debts.
     */
    class StarBarChart(context: Context,
                       chart: BarChart,
                       locale: Locale) : TrendChart<BarData, BarChart>(context, chart, locale) {

        /**
         * The rounded renderer replaces the default bar renderer, so these bars are drawn with
         * rounded corners.
         */
        init {
            chart.apply {
                // Round corners
                renderer = RoundedBarRenderer(this, animator, viewPortHandler).apply {
                    setRadius(chart.resources.getDimension(R.dimen.chart_bar_corners))
                }

                axisRight.apply {
                    axisMinimum = 0F
                    setSpaceBottom(15F)
                    setGranularity(1F)
                }
            }
        }

        private fun styleDataSet(dataSet: BarDataSet) {
            dataSet.apply {
                axisDependency = YAxis.AxisDependency.RIGHT
                setColor(ResourcesCompat.getColor(this@StarBarChart.resources, R.color.chart_bar_color, context.theme))
                setDrawIcons(true)
                setDrawValues(false)
                iconsOffset = MPPointF(0F, -11F)
            }
        }

        private fun starIcon() = ResourcesCompat.getDrawable(resources, R.drawable.ic_chart_star, null)

        /**
         * Stars are displayed instead of bars for debts up to 0.25
         * */
        override fun renderData(state: TrendsState) {
            // The list index becomes the x position, so a null debt leaves its day's slot empty
            // instead of shifting later days left. For example, [1.2, null, 0.1] gives a bar of
            // 1.2 at x = 0 and a zero-height bar with a star at x = 2.
            val entries = state.sleepDebt.mapIndexed { index, debt ->
                val entry = if (debt == null) {
                    null
                } else if (debt <= 0.25F) {
                    BarEntry(index * 1F, 0f, starIcon())
                } else {
                    BarEntry(index * 1F, debt!!)
                }

                entry
            }.filterNotNull()

            val dataSet = BarDataSet(entries, "Debts")
                .apply(::styleDataSet)

            val data = BarData(dataSet).apply {
                barWidth = 0.25f
            }

            // The y-axis top is the largest value rounded up to a whole number. If every entry is
            // a star, ceil(0) = 0, so it stays at 1. With no entries at all, it is 2.
            var maxValue = 1F
            if (dataSet.entryCount > 0) {
                val roundedMax = ceil(data.yMax)
                if (roundedMax != 0F) {
                    maxValue = roundedMax
                }
            } else {
                maxValue = 2F
            }

            // Labels are wanted every 0.5, capped at six because the count is forced. A top of 2
            // gives 5 labels: 0, 0.5, 1, 1.5 and 2. A top of 3 would give 7, which is capped to 6,
            // spaced 0.6 apart.
            val portionsCount = min(((maxValue - 0) / 0.5F).roundToInt() + 1, 6)
            chart.axisRight.apply {
                setLabelCount(portionsCount, true)
                axisMinimum = 0F
                axisMaximum = maxValue
            }

            chart.apply {
                setData(data)
                invalidate()
            }
        }
    }

    /**
     * Base class for the line charts that display times of day
     */
    abstract class TimeLineChart(context: Context,
                                 chart: LineChart,
                                 locale: Locale) : TrendChart<LineData, LineChart>(context, chart, locale) {

        private val accentColor = ResourcesCompat.getColor(resources, R.color.greyish_teal, context.theme)
        private val textColor = ResourcesCompat.getColor(resources, R.color.almost_black, context.theme)

        /**
         * All time values are minutes of the day, so a full day is 1440 and the wrap threshold is
         * 720.
         */
        private val dayLength = 24 * 60
        private val wrapThreshold = dayLength.toFloat() / 2F
        /**
         * Shared between renderData, which sets it, and formatTime, which reads it while drawing.
         * The axis labels are therefore only correct for the data from the most recent renderData.
         */
        private var offset = 0F
        private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.US)

        /**
         * Reverses the plotting transform. For example, with offset 720, y = 750 gives 1440 - 750
         * - 720 = -30, which becomes 1410 after adding a day, shown as 23:30. Any fractional
         * minutes are dropped by toInt.
         */
        private val formatTime: (Float) -> String = { value ->
            var inverse = (dayLength - value - offset) % dayLength
            if (inverse < 0) inverse += dayLength

            val hours = (inverse / 60).toInt()
            val minutes = ((inverse - hours * 60).toInt())

            val time = LocalTime.of(hours, minutes)
            time.format(timeFormatter)
        }

        /**
         * Minutes of the day for each day of the range, null where there is no value.
         */
        abstract fun getValues(state: TrendsState): List<Float?>

        abstract val label: String

        override fun renderData(state: TrendsState) {
            val values = getValues(state)

            val minMax = values.filterNotNull().run { (minOrNull() ?: 0F) to (maxOrNull() ?: 0F) }
            // A spread of at least 12 hours is read as data crossing midnight. Times of 23:30
            // (1410) and 00:30 (30) differ by 1380, so offset becomes 720.
            val shouldWrapAroundMidnight = abs(minMax.first - minMax.second) >= wrapThreshold
            offset = if (shouldWrapAroundMidnight) wrapThreshold else 0F

            // Later times get smaller y. With offset 720, 23:30 maps to 750 and 00:30 maps to 690,
            // so 00:30 sits just below 23:30. With offset 0, 00:30 would map to 1410, far above
            // it.
            val entries = values.mapIndexed { index, value ->
                if (value == null) {
                    null
                } else {
                    // Inverse value and wrap around midnight to create correct ordering
                    val offsetValue =  (dayLength - value + offset) % dayLength

                    Entry(index.toFloat(), offsetValue)
                }
            }.filterNotNull()

            val dataSet = LineDataSet(entries, label)
                .apply(::styleLineDataSet)

            val axisRight = chart.axisRight
            // With no data, the axis shows a default window from 22:00 (y = 120) at the bottom to
            // 07:00 (y = 1020) at the top, in six labels three hours apart.
            if (dataSet.entryCount == 0) {
                axisRight.apply {
                    axisMinimum = (dayLength - 22 * 60).toFloat()
                    axisMaximum = (dayLength - 7 * 60).toFloat()
                    setLabelCount(6, true)
                }

                chart.data = LineData(dataSet)
            } else {
                chart.data = LineData(dataSet)

                // Values are less than dayLength here
                val maxInLabeledPortion = dataSet.yMax
                val minInLabeledPortion = dataSet.yMin

                // The step targets about three intervals across the data. For example, yMin 690
                // and yMax 750 give a range of 20, so roundTo is 30. A range of 100 rounds up to
                // 120.
                val range = (maxInLabeledPortion - minInLabeledPortion) / 3

                // Labels are rounded to 5, 15 or 30 minutes or to a multiple of 60 minutes
                val roundTo = if (range <= 5) {
                    5f
                } else if (range <= 15) {
                    15f
                } else if (range <= 30) {
                    30f
                } else if (range <= 60) {
                    60f
                } else {
                    roundUp(range, 60f)
                }

                // The floor leaves a gap smaller than roundTo, so one step is always subtracted.
                // This puts start between one and two steps below the minimum. For 690 with a step
                // of 30, start becomes 660.
                var start = roundDown(minInLabeledPortion, roundTo)
                if ((minInLabeledPortion - start) < roundTo)  {
                    start -= roundTo
                }

                var end = start
                var count = 1

                // Start is a multiple of roundTo, so each pass lands on the next multiple, and end
                // stops at the first multiple above the maximum. Continuing the example: 690, 720,
                // 750, 780, with count 5.
                while (end <= maxInLabeledPortion) {
                    end = roundUp(end + roundTo, roundTo)
                    count += 1
                }

                // This keeps at least one full step above the maximum. In the example, 780 - 750 =
                // 30 is not below 30, so the axis stays at 660 to 780 with labels every 30
                // minutes.
                if ((end - maxInLabeledPortion) < roundTo) {
                    end += roundTo
                    count += 1
                }

                axisRight.apply {
                    axisMinimum = start
                    axisMaximum = end
                    setLabelCount(count, true)
                }
                chart.notifyDataSetChanged()
                chart.invalidate()
            }

        }

        /**
         * The axis labels go through the same formatTime as the values, so they follow the current
         * offset.
         */
        init {
            chart.axisRight.valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    return formatTime(value)
                }
            }
        }

        private fun styleLineDataSet(dataSet: LineDataSet) {
            dataSet.apply {
                axisDependency = YAxis.AxisDependency.RIGHT

                setDrawValues(false)

                setHighLightColor(accentColor)

                valueFormatter = object : IValueFormatter {
                    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
                        return formatTime(value)
                    }
                }

                setColor(accentColor)
                setCircleColor(textColor)

                setDrawCircleHole(true)
                setCircleHoleColor(accentColor)
                setCircleHoleRadius(3f)
                setCircleRadius(5f)

                setLineWidth(2F)

                // The mode is chosen after the entries are attached, so entryCount here is the
                // final number of points.
                mode = if (entryCount > 2) LineDataSet.Mode.CUBIC_BEZIER else LineDataSet.Mode.HORIZONTAL_BEZIER
            }
        }
    }

    class WakeTimeChart(context: Context,
                        chart: LineChart,
                        locale: Locale) : TimeLineChart(context, chart, locale) {

        /**
         * Seconds are kept as a fraction of a minute. For example, 07:30:30 gives 27030 / 60 =
         * 450.5.
         */
        override fun getValues(state: TrendsState): List<Float?> = state.wakeTimes.map {
            it?.let { time -> time.toLocalTime().toSecondOfDay() / 60F }
        }

        override val label: String
            get() = "WakeTime"
    }

    class BedTimeChart(context: Context,
                       chart: LineChart,
                       locale: Locale) : TimeLineChart(context, chart, locale) {

        override fun getValues(state: TrendsState): List<Float?> = state.bedTimes.map {
            it?.let { time -> time.toLocalTime().toSecondOfDay() / 60F }
        }

        override val label: String
            get() = "BedTime"
    }

    /**
     * Candle chart for displaying day sleep schedule based on sleep intervals
     */
    class SleepScheduleChart(context: Context,
                             chart: CandleStickChart,
                             locale: Locale) : TrendChart<CandleData, CandleStickChart>(context, chart, locale) {

        private val lineColor = ResourcesCompat.getColor(resources, R.color.chart_line_color, context.theme)
        private val limitColor = ResourcesCompat.getColor(resources, R.color.chart_limit_line, context.theme)
        private val dashWidth = resources.getDimension(R.dimen.chart_dash_width)

        private fun createLimitLine(hour: Float): LimitLine = LimitLine(24F - hour).apply {
            lineWidth = 1f
            lineColor = limitColor
            enableDashedLine(dashWidth, dashWidth, 0f)
        }

        /**
         * Each (start, end) pair in hours becomes one candle at its day's x, with high and open at
         * 24 - start and low and close at 24 - end. For example, (1.5, 8) gives 22.5 and 16. A day
         * can hold several candles.
         */
        override fun renderData(state: TrendsState) {
            val sleepBars = state.sleepIntervals.mapIndexed { index: Int, intervals: List<Pair<Float, Float>> ->
                intervals.map { (start, end) ->
                    val top = 24F - start
                    val bottom = 24F - end
                    CandleEntry(index.toFloat(), top, bottom, top, bottom)
                }
            }.flatten()

            val dataSet = CandleDataSet(sleepBars, "Sleep Schedule")

            // With no intervals, nothing further is set here, so the chart stays as setDateRange
            // cleared it.
            if (dataSet.entryCount == 0) {
                return
            }

            dataSet.apply {
                axisDependency = YAxis.AxisDependency.RIGHT

                setBarSpace(0.375f)
                setShadowWidth(0f)
                setNeutralColor(lineColor)
                setIncreasingColor(lineColor)
                setDecreasingColor(lineColor)
                setDrawValues(false)
            }

            val axisRight = chart.axisRight
            axisRight.apply {
                removeAllLimitLines()

                val wakeUpHour = state.scheduleWakeTime.toHoursFloat()
                val bedHour = state.scheduleBedTime.toHoursFloat()

                val minLimitLine = createLimitLine(wakeUpHour)
                // A bed hour later than the wake hour is moved back a day, so it sits above the
                // wake line. For example, bed 23 and wake 7 give limits at 25 and 17, and the
                // padded bounds become 16.5 and 25.5.
                val maxLimitLine = createLimitLine(bedHour.let { if (it > wakeUpHour) it - 24 else it })
                val min = minLimitLine.limit - 0.5F
                val max = maxLimitLine.limit + 0.5F
                addLimitLine(minLimitLine)
                addLimitLine(maxLimitLine)

                timber.log.Timber.d("minmax=${dataSet.yMin}-${dataSet.yMax}")
                val dataMin = dataSet.yMin - 0.5F
                // Takes the floor of the lower of the padded limit and the padded data minimum.
                // When that value is already a whole number, such as 16, the ceil branch keeps it
                // as 16. For min 16.5 and dataMin 15.5, the result is 15.
                val expectedMinLabel = floor(min(min.toDouble(), dataMin.toDouble())).toFloat().let {
                    if (it < min && it < dataMin) {
                        it
                    } else {
                        ceil(min(min.toDouble(), dataMin.toDouble())).toFloat()
                    }
                }

                // For a data maximum of 24 and a padded limit of 25.5, this gives 26.
                val expectedMaxLabel =  max(ceil(dataSet.yMax), ceil(max))

                // The step aims at about six intervals. From 15 to 26, it is ceil(11 / 6) = 2, so
                // the loop runs 15, 17, …, 27 with 7 labels, and the axis top becomes 27 instead
                // of 26. If min equals max, the step is 0 and the loop never runs.
                val roundTo = ceil(((expectedMaxLabel - expectedMinLabel) / 6))

                var num = 1
                var label = expectedMinLabel

                while (label < expectedMaxLabel) {
                    num += 1
                    label += roundTo
                }

                axisMinimum = expectedMinLabel
                axisMaximum = label
                setLabelCount(num, true)
            }

            chart.apply {
                data = CandleData(dataSet)
                invalidate()
            }
        }

        init {
            chart.apply {
                renderer = RoundedLineRenderer(this, animator, viewPortHandler).apply {
                    setRadius(chart.resources.getDimension(R.dimen.chart_bar_corners))
                }

                // The formatter wraps into 0 to 23 even for negative results. For example, value
                // 27 gives -3, shown as 21:00, and value 17 gives 7:00.
                axisRight.apply {
                    setSpaceBottom(10f)
                    setSpaceTop(10f)
                    setDrawLimitLinesBehindData(true)

                    // Axis values are hours counted back from 24
                    valueFormatter = IAxisValueFormatter { value, _ ->
                        val hour = ((24 - value.roundToInt()) % 24 + 24) % 24
                        "$hour:00"
                    }
                }
            }
        }
    }

    /**
     * Bar chart for displaying a value per day as a vertical bar
     */
    class DebtBarChart(context: Context,
                       chart: BarChart,
                       locale: Locale) : TrendChart<BarData, BarChart>(context, chart, locale) {

        private val lineColor = ResourcesCompat.getColor(this@DebtBarChart.resources, R.color.chart_line_color, context.theme)

        /**
         * Plots sleepDuration per day as plain bars at their day's index, skipping nulls. It uses
         * the same axis scaling as StarBarChart.
         */
        override fun renderData(state: TrendsState) {
            val sleepDuration = state.sleepDuration.mapIndexed { index, duration ->
                duration?.let {
                    BarEntry(index * 1F, it)
                }
            }.filterNotNull()
            val dataSet = BarDataSet(sleepDuration, "Debts")
                .apply(::styleDataSet)

            val data = BarData(dataSet).apply {
                barWidth = 0.25f
            }

            // The rules match StarBarChart. The top is the maximum rounded up, 1 when that rounds
            // to 0, and 2 when there is no data. A top of 2 gives five labels 0.5 apart.
            var maxValue = 1F
            if (dataSet.entryCount > 0) {
                val roundedMax = ceil(data.yMax)
                if (roundedMax != 0F) {
                    maxValue = roundedMax
                }
            } else {
                maxValue = 2F
            }

            val portionsCount = min(((maxValue - 0) / 0.5F).roundToInt() + 1, 6)
            chart.axisRight.apply {
                setLabelCount(portionsCount, true)
                axisMinimum = 0F
                axisMaximum = maxValue
            }

            chart.apply {
                this.data = data
                invalidate()
            }
        }

        private fun styleDataSet(dataSet: BarDataSet) {
            dataSet.apply {
                axisDependency = YAxis.AxisDependency.RIGHT
                setColor(lineColor)
                setDrawIcons(true)
                setDrawValues(false)
                iconsOffset = MPPointF(0F, -11F)
            }
        }

        init {
            chart.apply {
                // Round corners
                renderer = RoundedBarRenderer(this, animator, viewPortHandler).apply {
                    setRadius(chart.resources.getDimension(R.dimen.chart_bar_corners))
                }

                axisRight.apply {
                    axisMinimum = 0F
                    setSpaceBottom(15F)
                    setGranularity(1F)
                }
            }
        }
    }

    companion object {

        /**
         * Rounds to multiples of step. For example, roundUp(50, 30) is 60 and roundDown(50, 30) is
         * 30. Values already on a multiple are unchanged.
         */
        fun roundUp(value: Float, step: Float): Float {
            return (ceil(value / step) * step)
        }

        fun roundDown(value: Float, step: Float): Float {
            return (floor(value / step) * step)
        }

    }

}
