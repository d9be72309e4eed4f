/*
 * Shows one recorded voice session as a horizontally scrollable bar histogram, where the point
 * under the chart's centre is the playback position. bind rebuilds the chart from the view model
 * and, unless the user is dragging, centres it on the current position and refreshes the time
 * labels. partialBind does only the centring and label refresh, and only for "progress_changed"
 * payloads. While the user drags, the gesture listener sets gestureActive and keeps the labels
 * following the centre. When a drag ends, the centre is turned into a media index and offset for
 * seekListener, and gestureActive is cleared 100 ms later by a timer. The more button opens a
 * popup with delete and share actions.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.cyrirel.sleep.R
import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.binding.PopupVoiceMoreBinding
import com.cyrirel.sleep.core.LocaleResolver
import com.cyrirel.sleep.presentation.sections.main.NoOpGestureListener
import com.cyrirel.sleep.presentation.utils.view.ContainerViewHolder
import com.cyrirel.sleep.ui.util.dipToPx
import com.cyrirel.sleep.ui.util.showVisibleOrInvisible
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.listener.ChartTouchListener
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.item_highlight_voice.*
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

class HighlightVoiceViewHolder(
    override val containerView: View,
    private val itemClick: (VoiceItemVm.RecordVm) -> Unit,
    private val moreClick: () -> Unit,
    private val deleteClick: (VoiceItemVm.RecordVm) -> Unit,
    private val shareClick: (VoiceItemVm.RecordVm) -> Unit,
    private val seekListener: (Int, Long) -> Unit,
    localeResolver: LocaleResolver
) : ContainerViewHolder(containerView) {
    private val locale = localeResolver.resolveLocale()
    private val voiceFormatter = SessionFormatter(locale)
    private val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", locale)
    /**
     * Property initializers run before init, so this renderer exists by the time setupChart
     * installs it as the chart's renderer.
     */
    private val chartRenderer = HistogramRenderer(
        barChart, barChart.animator, barChart.viewPortHandler
    ).apply {
        setHighlightColor(ContextCompat.getColor(containerView.context, R.color.white))
        setStartColor(ContextCompat.getColor(containerView.context, R.color.bright_yellow))
    }
    private val chartGestureListener = object : NoOpGestureListener() {
        override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
            // Runs once per gesture. Disposing the pending reset from an earlier seek stops that
            // timer from clearing gestureActive in the middle of this drag.
            if (!gestureActive) {
                Timber.e("onChartGestureStart")
                resetDisposable?.dispose()
                gestureActive = true
            }
        }

        override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
            Timber.e("onChartTranslate")
            // Labels follow the centre while dragging. The flag is passed on to formatDuration.
            updateTimeLabels(schedule = true)
        }

        override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture) {
            Timber.e("onChartGestureEnd $lastPerformedGesture")
            // Only a drag seeks. Any other gesture clears the flag at once, so it never moves
            // playback.
            if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                notifySeekPosition()
            } else {
                gestureActive = false
            }
        }
    }

    /**
     * Set from gesture start until 100 ms after a drag seek, or until bind finds no source. While
     * it is set, bind and partialBind leave the scroll position and labels alone.
     */
    private var gestureActive = false
    private var resetDisposable: Disposable? = null

    private lateinit var vm: VoiceItemVm.RecordVm


    init {
        setupChart()
    }

    fun bind(vm: VoiceItemVm.RecordVm) {
        this.vm = vm
        val state = vm.playerState
        ivPlayPause.isActivated = state is PlayerState.SourcedState.Playing ||
            (state is PlayerState.SourcedState.Buffering && state.playWhenReady)
        // Ended counts as having a source, so a finished recording can still be scrubbed.
        val hasSource = state is PlayerState.SourcedState || state is PlayerState.Ended
        configureChart(vm, hasSource)
        // Without a source, configureChart disables touch, so no gesture end can arrive. A stale
        // flag would otherwise block centring for good.
        if (!hasSource) {
            gestureActive = false
        }

        if (!gestureActive) {
            scrollChartToCurrent(hasSource)
            updateTimeLabels(hasSource)
        }
        tvPeriod.showVisibleOrInvisible(!hasSource)
        tvPeriod.text = voiceFormatter.formatTimeRange(vm)

        // The listeners are set again on each bind so that they capture the current vm.
        ivPlayPause.setOnClickListener { itemClick(vm) }
        ivMore.setOnClickListener {
            moreClick()
            showMorePopup(vm)
        }
    }

    fun partialBind(vm: VoiceItemVm.RecordVm, payload: List<Any>) {
        this.vm = vm
        payload.filterIsInstance<List<Any>>().forEach {
            if (it.contains("progress_changed") && !gestureActive) {
                val hasSource = vm.playerState is PlayerState.SourcedState || vm.playerState is PlayerState.Ended
                scrollChartToCurrent(hasSource = hasSource)
                updateTimeLabels(hasSource)
            }
        }
    }

    private fun configureChart(vm: VoiceItemVm.RecordVm, hasSource: Boolean) {
        chartRenderer.setHighlightEnabled(hasSource)
        barChart.setTouchEnabled(hasSource)
        cursor.showVisibleOrInvisible(hasSource)
        tvVoiceTime.showVisibleOrInvisible(hasSource)

        val values = ArrayList<BarEntry>()
        // Each histogram sample takes a 500 ms slot on the x axis, so index 3 sits at x = 1 500.
        // The entry data carries the sample's type.
        vm.histogram.forEachIndexed { index, float ->
            values.add(BarEntry(index * 500f, float.value, float.type))
        }
        val dataSet = BarDataSet(values, "Levels")
        dataSet.axisDependency = YAxis.AxisDependency.RIGHT
        dataSet.setDrawValues(false)
        dataSet.resetColors()
        dataSet.setColor(ContextCompat.getColor(containerView.context, R.color.white_20))
        // The y range is symmetric around zero. For example, yMax 0.8 gives -0.8 to 0.8.
        with(barChart.axisRight) {
            axisMaximum = dataSet.yMax
            axisMinimum = -dataSet.yMax
        }
        with(barChart.xAxis) {
            setDrawAxisLine(false)
            setDrawLabels(false)
            setDrawGridLines(false)
            setCenterAxisLabels(true)
            disableGridDashedLine()
            setDrawLimitLinesBehindData(true)
            setTextColor(0xFF00FF00.toInt())
            setTextSize(9f)
            position = XAxis.XAxisPosition.BOTTOM
            setGranularityEnabled(true)
            setGranularity(1f)
            setLabelCount(10)
            valueFormatter = TimeAxisFormatter
        }
        // With a source, half of the 20 000 ms window is padded onto each side so the first and
        // last moments can reach the centre, shifted by -250 (half a slot). For example,
        // totalDuration 60 000 gives -10 250 to 69 750. Without a source, the axis is exactly one
        // window wide.
        with(barChart.xAxis) {
            if (hasSource) {
                axisMinimum = -20_000f / 2 - 250
                axisMaximum = vm.totalDuration + 20_000f / 2 - 250
            } else {
                axisMinimum = -250f
                axisMaximum = 19750f
            }
        }
        // The visible window is fixed at exactly 20 000 ms, which is 40 slots.
        barChart.setVisibleXRange(20_000f, 20_000f)
        val data = BarData(dataSet)
        data.setHighlightEnabled(false)
        // Bars fill a third of each 500 ms slot, leaving gaps between them.
        data.barWidth = 500f / 3f
        barChart.setData(data)
        barChart.setDragXEnabled(hasSource)
        barChart.setDragYEnabled(false)
        barChart.setDragDecelerationEnabled(false)
        barChart.invalidate()
        barChart.onChartGestureListener = chartGestureListener
    }

    // Playback position (ms) under the centre of the visible chart range
    private fun getVisibleCenterTime(): Long {
        // The centre is the lowest visible x plus half the range, clamped to 0..totalDuration,
        // plus 250 to undo the shift used when centring. For example, lowestVisibleX 5 000 gives
        // 15 000 and returns 15 250.
        val firstVisibleX = barChart.lowestVisibleX
        val middleX = firstVisibleX + (barChart.visibleXRange / 2)
        return min(vm.totalDuration, max(0f, middleX)
            .toLong()) + 250L
    }

    private fun notifySeekPosition() {
        val durationCursor = getVisibleCenterTime()
        var time = 0L
        var mediaIndex = 0
        var accumulated = 0L
        // Durations are added up until the cursor falls inside a media, and time is the offset
        // within it. With durations 10 000 and 20 000 and a cursor of 15 250, the result is index
        // 1 and time 5 250.
        for (media in vm.medias) {
            accumulated += media.duration
            if (accumulated >= durationCursor) {
                time = durationCursor - (accumulated - media.duration)
                break
            }
            mediaIndex++
        }
        seekListener.invoke(mediaIndex, time)
        // The flag stays set for 100 ms after the seek, so progress updates in that window don't
        // recentre the chart. Keeping the disposable lets the next gesture start cancel it.
        resetDisposable = Completable.timer(100, TimeUnit.MILLISECONDS)
            .subscribe {
                gestureActive = false
            }
    }

    private fun setupChart() {
        with(barChart) {
            legend.isEnabled = false
            axisLeft.isEnabled = false
            description.isEnabled = false
            setViewPortOffsets(0f, 0f, 0f, 0f)
            setDoubleTapToZoomEnabled(false)
            setPinchZoom(false)
            setScaleEnabled(false)
            renderer = chartRenderer
        }
        with(barChart.axisRight) {
            setDrawAxisLine(false)
            setDrawLabels(false)
            setDrawGridLines(false)
            setCenterAxisLabels(true)
            disableGridDashedLine()
            setDrawLimitLinesBehindData(true)
        }
        // An empty BarData is installed so the cast and dataset-count check in
        // scrollChartToCurrent work before the first bind.
        val error = BarDataSet(emptyList(), "Levels")
        val errorData = BarData(error)
        barChart.setData(errorData)
        barChart.invalidate()
    }


    private fun scrollChartToCurrent(hasSource: Boolean) {
        // Without a source, the chart is centred at position 0, the start of the fixed window.
        val progress = if (hasSource) vm.totalPosition.toInt() else 0
        val data = barChart.data as BarData
        data.let {
            if (it.getDataSetCount() > 0) {
                // Subtracting 250 mirrors the +250 in getVisibleCenterTime, so the position
                // round-trips. For example, totalPosition 30 000 centres x on 29 750 and reads
                // back as 30 000.
                barChart.centerViewTo(progress - 250f, 0f, YAxis.AxisDependency.RIGHT)
            }
        }
    }

    private fun updateTimeLabels(schedule: Boolean) {
        val durationCursor = getVisibleCenterTime()
        tvDuration.text = voiceFormatter.formatDuration(vm, durationCursor.toInt(), schedule, containerView.context)

        var accumulated = 0L
        // Counts the medias that end strictly before the cursor, with accumulated holding their
        // total. With 10 000 and 20 000 and a cursor of 15 250, one media is past, accumulated is
        // 10 000, and the label is the second media's start plus 5 250 ms.
        val pastMedias = vm.medias.takeWhile {
            val check = accumulated + it.duration < durationCursor
            if (check) {
                accumulated += it.duration
            }
            check
        }
        val mediaIndex = max(0, pastMedias.size)
        // A cursor beyond all medias falls back to the last one.
        val safeIndex = min(vm.medias.size - 1, mediaIndex)
        val currMedia = vm.medias[safeIndex]
        // Lowercasing with Locale.US turns "PM" into "pm" whatever case rules the device locale
        // has.
        tvVoiceTime.text = currMedia.start.plus((durationCursor - accumulated), ChronoUnit.MILLIS)
            .format(timeFormatter).toLowerCase(Locale.US)
    }

    private fun showMorePopup(vm: VoiceItemVm.RecordVm) {
        val voiceMoreBinding = PopupVoiceMoreBinding.inflate(LayoutInflater.from(containerView.context)).apply {
            // The root is measured first so its measured height can size the popup.
            root.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val voicePopup = PopupWindow(
            voiceMoreBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            voiceMoreBinding.root.measuredHeight)
            .apply {
                // Focusable lets the popup take input while it is shown.
                isFocusable = true
                elevation = contentView.context.dipToPx(32f).toFloat()
                showAsDropDown(ivMore)
            }

        // Each action calls its handler with the vm given to showMorePopup, then closes the popup.
        voiceMoreBinding.delete.setOnClickListener {
            deleteClick(vm)
            voicePopup.dismiss()
        }
        voiceMoreBinding.share.setOnClickListener {
            shareClick(vm)
            voicePopup.dismiss()
        }
    }

    /**
     * Converts x values in milliseconds to whole seconds, truncating, so 1 500 becomes "1".
     */
    private object TimeAxisFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            val seconds = (value / 1000).toInt()
            return "$seconds"
        }
    }
}
