/*
 * Measures heart rate with a camera preview through HeartRateMonitor, plots its red-level samples
 * on a rolling line chart and runs the on-screen guide and pulse animations. Finger, bpm and
 * screen-visibility signals go to the injected presenter through the events stream. The presenter
 * drives the screen back through the view methods (renderState, showRate, setLoading,
 * setGuideVisible, showBpm and others). Injection and presenter.bind happen in onCreate and
 * detachView in onDestroy. The monitor is created in every onStart and released in onStop, so the
 * camera is held only while the screen is visible.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.camera.view.PreviewView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.showAllowingStateLoss
import com.cyrirel.sleep.di.component.HeartRatePresenterFactory
import com.cyrirel.sleep.presentation.sections.main.foryou.heartrate.dialog.HeartResultDialog
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlin.math.min

import app.analysis.Beats
import app.analysis.HeartRateMonitor

class HeartRateActivity : BaseActivity(), HeartRateMeasureView {

    /**
     * A PublishSubject does not replay, so any event emitted before the presenter subscribes is
     * lost to it.
     */
    private val events: PublishSubject<MeasureEvent> = PublishSubject.create()
    @Inject
    lateinit var presenter: HeartRateMeasurePresenter


    /**
     * Read on first access, which is the presenter factory call in onCreate, so the intent must
     * carry the extra that createIntent puts there.
     */
    private val source: HeartRateSource by lazy { intent.getSerializableExtra(EXTRA_SOURCE) as HeartRateSource }


    /**
     * X coordinate of the next chart sample, raised by one per sample. resetMeasure leaves it
     * alone, so after a reset x positions carry on from where they were.
     */
    private var xValue = 0f
    /**
     * Width of the rolling chart window in entries; it is compared against the data set's Int
     * entry count.
     */
    private val maxSamples = 120f
    /**
     * Non-null only between startMonitor and stopMonitor; the animators are kept so they can be
     * cancelled later.
     */
    private var heartRateMonitor: HeartRateMonitor? = null
    private var pulseAnimator: Animator? = null
    private var fingerAnimator: Animator? = null

    companion object {
        private val EXTRA_SOURCE = "source"

        fun createIntent(activity: Activity, source: HeartRateSource): Intent {
            return Intent(activity, HeartRateActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
        }
    }


    /**
     * Styles the single data set as a thin green line with no circles and no value labels.
     */
    private fun createLevelDataSet(): LineDataSet {
        val set = LineDataSet(null, "Level Data")
        set.axisDependency = AxisDependency.LEFT
        set.setColor(Color.GREEN)
        set.setLineWidth(0.5f)
        set.setFillAlpha(65)
        set.setHighLightColor(Color.WHITE)
        set.setHighlightLineWidth(9f)
        set.setDrawCircleHole(false)
        set.setDrawCircles(false)
        set.setCircleColor(Color.RED)
        set.setCircleRadius(0.1f)
        set.setDrawValues(false)
        return set
    }

    private fun onFingerChange(fingerDetected: Boolean) {
        timber.log.Timber.d("onFingerChange $fingerDetected")
        events.onNext(MeasureEvent.FingerEvent(fingerDetected))
    }


    /**
     * tvRawRate is hidden in onCreate, so this text is set but not shown unless something else
     * makes the view visible.
     */
    private fun showBeats(beats: Beats) {
        timber.log.Timber.d("onBpm $beats")
        findViewById<TextView>(R.id.tvRawRate).text = beats.bpm.toString()
        events.onNext(MeasureEvent.BpmEvent(beats.bpm.value))
    }

    /**
     * The chart work is posted to the chart's message queue, so data changes and redraws run on
     * the UI thread in order.
     */
    private fun showNextRedLevel(nextRedLevel: Float) {
        timber.log.Timber.d("showNextRedLevel $nextRedLevel")

        findViewById<LineChart>(R.id.heartChart).post {

            var data = findViewById<LineChart>(R.id.heartChart).data

            var set = data.getDataSetByIndex(0)

            // setupChart installs an empty LineData, so the first sample creates the data set
            // here.
            if (set == null) {
                set = createLevelDataSet()
                data.addDataSet(set)
            }

            // Keeps a rolling window: once 120 entries exist, the oldest is dropped before the new
            // one is added, so the count stays at 120.
            if (set.entryCount >= maxSamples) {
                set.removeFirst()
            }


            timber.log.Timber.d("data size=${set.entryCount}")
            // The level is plotted inverted, so a higher red level draws lower: a level of 200
            // plots at 55 and 180 plots at 75.
            set.addEntry(Entry(xValue, 255 - nextRedLevel))

            // Both notifications are needed: the data recomputes its min and max, and the chart
            // recomputes its axes; without them the new entry is not laid out.
            data.notifyDataChanged()
            findViewById<LineChart>(R.id.heartChart).notifyDataSetChanged()

            // Clearing fixed limits lets the right axis auto-scale to the values currently in the
            // window.
            findViewById<LineChart>(R.id.heartChart).axisRight.resetAxisMinimum()
            findViewById<LineChart>(R.id.heartChart).axisRight.resetAxisMaximum()
            findViewById<LineChart>(R.id.heartChart).invalidate()
            xValue++

        }
    }

    /**
     * Disables touch, legend, description, left axis and x axis, and zeroes the viewport offsets
     * so the line fills the view. It installs the empty LineData that showNextRedLevel and
     * resetMeasure read, so it must run before any sample arrives.
     */
    private fun setupChart() {
        val chart = findViewById<LineChart>(R.id.heartChart)

        chart.setTouchEnabled(false)
        chart.setPinchZoom(false)

        val l = chart.legend
        l.isEnabled = false

        val desc = chart.description
        desc.isEnabled = false

        val yl = chart.axisLeft
        yl.isEnabled = false

        val xl = chart.xAxis
        xl.isEnabled = false
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawLabels(false)

        val data = LineData()
        chart.data = data
        chart.setViewPortOffsets(0f, 0f, 0f, 0f)

        findViewById<LineChart>(R.id.heartChart).axisRight.apply {
            setDrawAxisLine(false)
            setDrawLabels(false)
            setDrawGridLines(false)
            setCenterAxisLabels(true)
            disableGridDashedLine()
            setGridLineWidth(1f)
            setGridColor(ContextCompat.getColor(this@HeartRateActivity, R.color.very_light_pink_10))
            textColor = ContextCompat.getColor(this@HeartRateActivity, R.color.white)
            setGranularityEnabled(true)
            this.setGranularity(0.01f)
            setTextSize(9f)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heart_rate)
        // Injection must come before presenter.bind. Building the factory also triggers the lazy
        // read of source.
        appComponent.getHeartRateInjector(HeartRatePresenterFactory(source))
            .injectHeartRate(this)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }

        presenter.bind(this)

        findViewById<TextView>(R.id.tvRawRate).showVisibleOrGone(false)

        setupChart()

    }

    /**
     * Cancelling the animators fires their cancel listeners, which remove the restart-on-end
     * listener and stop the endless loops.
     */
    override fun onDestroy() {
        presenter.detachView()
        pulseAnimator?.cancel()
        fingerAnimator?.cancel()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Visibility is reported before the monitor starts, so the presenter hears it before any
        // finger or bpm event.
        events.onNext(MeasureEvent.ScreenVisibilityEvent(true))
        startMonitor()
    }

    /**
     * Builds a new monitor on every call and keeps the screen on while measuring. Listeners are
     * registered before start so no early callback is missed.
     */
    private fun startMonitor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val temp = HeartRateMonitor(this)
        temp.setFingerDetectedListener(::onFingerChange)
        temp.setImageAverageListener { showNextRedLevel(it) }
        temp.setBeatListener { showBeats(it) }

        // If start throws, the error is logged and the screen is left. The monitor is still stored
        // below, so stopMonitor in onStop cleans it up.
        try {
            temp.start(this, findViewById<PreviewView>(R.id.preview))
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            onBackPressed()
        }

        heartRateMonitor = temp
    }

    /**
     * Null-safe, so a second call is harmless: showBpm calls it, and onStop will too.
     */
    private fun stopMonitor() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        heartRateMonitor?.cleanUp()
        heartRateMonitor = null

    }


    override fun onStop() {
        stopMonitor()
        events.onNext(MeasureEvent.ScreenVisibilityEvent(false))
        super.onStop()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }


    /**
     * Empties the rolling data set on the UI thread and redraws with auto-scaled axes; xValue
     * keeps counting.
     */
    override fun resetMeasure() {
        findViewById<LineChart>(R.id.heartChart).post {

            var data = findViewById<LineChart>(R.id.heartChart).data

            var set = data.getDataSetByIndex(0)

            if (set == null) {
                set = createLevelDataSet()
                data.addDataSet(set)
            }

            set.clear()

            data.notifyDataChanged()
            findViewById<LineChart>(R.id.heartChart).notifyDataSetChanged()

            findViewById<LineChart>(R.id.heartChart).axisRight.resetAxisMinimum()
            findViewById<LineChart>(R.id.heartChart).axisRight.resetAxisMaximum()
            findViewById<LineChart>(R.id.heartChart).invalidate()

        }
    }


    override fun events(): Observable<MeasureEvent> {
        return events
    }


    /**
     * In the finger and idle states the stage text is emphasised and the rate dimmed; in every
     * other state it is the other way round.
     */
    override fun renderState(state: MeasureState) {
        timber.log.Timber.d("setState $state")

        val showPulse = state is MeasureState.PlaceFingerState || state is MeasureState.IdleState

        if (showPulse) {
            findViewById<TextView>(R.id.tvRate).alpha = 0.51f
            findViewById<TextView>(R.id.tvStage).alpha = 1f
        } else {
            findViewById<TextView>(R.id.tvRate).alpha = 1f
            findViewById<TextView>(R.id.tvStage).alpha = 0.51f
        }

        // Zero padded to two digits gives "00".
        val noBpm = String.format("%02d", 0)
        if (state is MeasureState.PlaceFingerState) {
            findViewById<TextView>(R.id.tvRate).text = noBpm
            findViewById<TextView>(R.id.tvStage).text =
                getString(R.string.heart_place_finger)
        } else if (state is MeasureState.IdleState) {
            findViewById<TextView>(R.id.tvStage).text =
                getString(R.string.heart_detecting_pulse)
        } else if (state is MeasureState.MeasuringState) {
            // a measurement lasts 15 seconds
            val secondsLeft = (15000L - state.timePassed) / 1000
            findViewById<TextView>(R.id.tvStage).text =
                getString(R.string.heart_measuring_time, secondsLeft)
        } else if (state is MeasureState.ReadyState) {
            findViewById<TextView>(R.id.tvStage).text =
                getString(R.string.heart_ready)
        }

    }


    override fun showRate(bpm: Int) {
        // Pads to two digits: 7 shows as "07" and 72 as "72".
        findViewById<TextView>(R.id.tvRate).text = String.format("%02d", bpm)
    }


    /**
     * The flag shows the chart or removes it from layout; the change is posted so it runs on the
     * UI thread.
     */
    override fun setButtonEnabled(visible: Boolean) {
        findViewById<LineChart>(R.id.heartChart).post {
            findViewById<LineChart>(R.id.heartChart).showVisibleOrGone(visible)
        }
    }

    override fun showBpm(bpm: Int) {
        // The monitor is stopped before the next screen opens so the camera is released first.
        stopMonitor()
        startActivity(
            HeartResultActivity
                .createIntent(this, bpm, source)
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        )
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        finish()
    }


    /**
     * true starts the looping pulse on tvRate and keeps it; false cancels whatever pulse is
     * stored.
     */
    override fun setLoading(animate: Boolean) {
        if (animate) {
            pulseAnimator = startPulseAnimation()
        } else {
            pulseAnimator?.cancel()
        }
    }

    override fun animateProgress(progress: Float, duration: Long) {
        findViewById<HeartProgressView>(R.id.heartProgress).animateProgress(progress, duration)
    }

    /**
     * Shows or hides the hand and finger images, then starts or stops the looping finger slide.
     */
    override fun setGuideVisible(show: Boolean) {
        listOf(findViewById<ImageView>(R.id.ivHand), findViewById<ImageView>(R.id.ivFinger))
            .forEach {
                it.showVisibleOrGone(show)
            }

        // A width of 0 means the views have not been laid out yet, so they are measured
        // unconstrained to get a usable measuredWidth.
        if (findViewById<ImageView>(R.id.ivFinger).width == 0) {
            findViewById<View>(R.id.handGuide).measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            findViewById<ImageView>(R.id.ivFinger).measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        }



        if (show) {
            // The slide distance is the smaller of the finger's width and the guide's right edge:
            // width 120 and right edge 90 give 90.
            val finalX =
                min(findViewById<ImageView>(R.id.ivFinger).measuredWidth, findViewById<View>(R.id.handGuide).right)
                    .toFloat()
            // Each cycle waits 1 s, slides the finger out over 600 ms, then back over 600 ms.
            val fwd = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivFinger), "translationX", 0f, finalX)
                .apply {
                    startDelay = 1_000L
                    duration = 600L
                }
            val back = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivFinger), "translationX", finalX, 0f)
                .apply {
                    duration = 600L
                }

            val full = AnimatorSet()
            full.playSequentially(fwd, back)
            // Restarting on end makes the set loop forever. The second listener clears all
            // listeners on cancel, so the restart no longer fires after cancel.
            full.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    full.start()
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }

            })
            full.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                    full.removeAllListeners()
                }

                override fun onAnimationStart(animator: Animator) {
                }

            })
            full.start()
            fingerAnimator = full
        } else {
            fingerAnimator?.cancel()
            fingerAnimator = null
        }
    }

    /**
     * Allowing state loss lets the dialog be shown even after the activity has saved its state.
     */
    override fun showMeasureResult() {
        val dialog = HeartResultDialog.newInstance()
        dialog.showAllowingStateLoss(supportFragmentManager, null)
    }

    /**
     * Shrinks tvRate to 95% over 600 ms, then grows it back over 200 ms, and repeats this 800 ms
     * cycle until cancelled. It uses the same restart and cancel listener pair as the finger
     * slide.
     */
    private fun startPulseAnimation(): Animator {

        val onScale: (ValueAnimator) -> Unit = {
            val value = it.animatedValue as Float
            findViewById<TextView>(R.id.tvRate).scaleX = value
            findViewById<TextView>(R.id.tvRate).scaleY = value
        }

        val dx = 0.05f
        val p1 = ValueAnimator.ofFloat(1f, 1 - dx).apply {
            duration = 600
            addUpdateListener(onScale)
        }
        val p2 = ValueAnimator.ofFloat(1 - dx, 1f).apply {
            duration = 200
            addUpdateListener(onScale)
        }
        val beat = AnimatorSet()
        beat.playSequentially(p1, p2)
        beat.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                beat.start()
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

        })
        beat.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
                beat.removeAllListeners()
            }

            override fun onAnimationStart(animator: Animator) {
            }

        })

        beat.start()
        return beat
    }

}
