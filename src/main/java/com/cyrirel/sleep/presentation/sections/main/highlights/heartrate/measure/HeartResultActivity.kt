/*
 * Shows the outcome of a heart rate measurement: the measured rate, the normal range, and a label
 * that slides along a scale track to the rate's position. The rate and source come in as extras
 * from createIntent. The source picks the button layout and is passed to the injected component.
 * After injection the presenter is attached and the rate is pushed into bpmSubject, which
 * bpmChanges exposes. Back and finish both report RESULT_OK, while the again button reopens the
 * measuring screen.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.di.component.SourceAnalyticsEvent
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.util.rxClick
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class HeartResultActivity : BaseActivity(), MeasureViewEvents {

    @Inject
    lateinit var presenter: MeasurePresenter

    /**
     * A PublishSubject keeps no value, so only observers subscribed before onNext receive the
     * rate.
     */
    private val bpmSubject = PublishSubject.create<Int>()

    /**
     * Needs the extra put by createIntent; without it the cast fails on first access.
     */
    private val sourceLazy by lazy { intent.getSerializableExtra(HeartResultActivity.EXTRA_SOURCE) as HeartRateSource }
    private val source get() = sourceLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heart_result)

        // Onboarding gets its own buttons, and every other source shares one layout.
        val btnsResId = when (source) {
            HeartRateSource.ONBOARDING -> R.layout.include_heart_res_btns_onb
            else -> R.layout.include_heart_res_btns
        }

        LayoutInflater.from(this).inflate(btnsResId, findViewById<FrameLayout>(ViewIds.buttonsContainer), true)

        // Injection must come before presenter is used in attachView below.
        appComponent
                .getHeartMeasureComponent(SourceAnalyticsEvent(source))
                .inject(this)
        // Falls back to 0 when the extra is missing, which the marker clamps to its left bound.
        val bpm = intent.getIntExtra(EXTRA_BPM, 0)
        findViewById<TextView>(ViewIds.tvRate).text = bpm.toString()

        findViewById<TextView>(ViewIds.tvNormalMax).text = (MAX_BPM).toString()
        findViewById<TextView>(ViewIds.tvNormalMin).text = (MIN_BPM).toString()

        findViewById<ImageView>(ViewIds.btnBack).setOnClickListener { onBackPressed() }
        // The safe call covers button layouts that lack this view.
        findViewById<View>(R.id.btnContinue)?.setOnClickListener { onBackPressed() }

        val marker = findViewById<View>(ViewIds.scaleTrack)
        // The marker math needs measured widths. If layout has not happened yet, a one-shot
        // listener waits for the next pass and removes itself, so the animation starts only once.
        if (ViewCompat.isLaidOut(marker) && !marker.isLayoutRequested) {
            updateRateMarker(bpm)
        } else {
            marker.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    updateRateMarker(bpm)
                }
            })
        }

        // Forces a layout pass so that the listener above is called.
        marker.requestLayout()

        presenter.attachView(this)
        // Emitted after attachView, so observers subscribed during attachment see it.
        bpmSubject.onNext(bpm)
    }

    private fun updateRateMarker(rate: Int) {
        // Maps the rate onto the scale track, keeping the marker off the track's edges
        val delta = 74.07407f
        // Example: rate 80 gives (80 - 42.962963) / 74.07407 = 0.5. Rate 0 gives a negative value
        // clamped to 0.1, and 200 clamps to 0.9.
        val normalized = ((rate - 42.962963f) / delta).coerceIn(MIN_MARKER_POS, MAX_MARKER_POS)

        val scaleTrackRET = findViewById<View>(ViewIds.scaleTrack)
        val trackWidth = scaleTrackRET.measuredWidth
        val dX = trackWidth * normalized

        val youRET = findViewById<TextView>(ViewIds.tvYou)
        // Centres the label on the point. With a 400 px track and a 60 px label, rate 80 gives dX
        // 200 and trX 170. The half width uses integer division.
        val trX = dX - youRET.measuredWidth.div(2)

        (ObjectAnimator.ofFloat(youRET, "translationX", 0f, trX)).apply {
            // Always starts from translation 0, after a 700 ms delay, and overshoots before
            // settling.
            duration = 1000L
            startDelay = 700L
            interpolator = OvershootInterpolator()
        }.start()
    }

    /**
     * Every finish reports RESULT_OK, including the one in doneClicks.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    /**
     * Default back handling finishes the activity, and the transition override then slides this
     * screen down.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun bpmChanges(): Observable<Int> {
        return bpmSubject
    }

    /**
     * Side effects run only while the returned stream is subscribed. Each click starts
     * HeartRateActivity with the same source, closes this screen and slides the new one up.
     */
    override fun doneClicks(): Observable<Unit> {
        val btnAgain = findViewById<View>(R.id.btnAgain)
        return btnAgain.rxClick()
                .doOnNext {
                    startActivity(HeartRateActivity.createIntent(this, source))
                    finish()
                    overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
                }
    }

    companion object {
        private const val EXTRA_BPM = "bpm"
        private const val EXTRA_SOURCE = "source"
        private const val MAX_BPM = 100
        private const val MIN_BPM = 60
        /**
         * Bounds are fractions of the track width.
         */
        private const val MAX_MARKER_POS = .9f
        private const val MIN_MARKER_POS = .1f

        fun createIntent(activity: Activity, rate: Int, source: HeartRateSource): Intent =
            Intent(activity, HeartResultActivity::class.java)
                    .putExtra(EXTRA_BPM, rate)
                    .putExtra(EXTRA_SOURCE, source)
    }
}
