/*
 * Builds a debug screen that shows app state, lets the user change a few debug values and draws a
 * live voice-level chart. Dagger injection runs first in onCreate, then the presenter is attached
 * and asked for debug info; it answers through the DebugView callbacks (showDebugInfo,
 * showStatusCode, showSettings, showDataCleared). Between onStart and onStop, each RecordingSource
 * emitted by the booster player gets a level listener that feeds pushChartValues. onStop ends the
 * subscription and silences that listener, so the chart only updates while the screen is started.
 */
package com.cyrirel.sleep.presentation.sections.debug

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.cyrirel.sleep.R
import com.cyrirel.sleep.core.feature.voice.RecordingSource
import com.cyrirel.sleep.alarm.findNearestAlarm
import com.cyrirel.sleep.appstate.DebugInfo
import com.cyrirel.sleep.ritual.BoosterState
import com.cyrirel.sleep.di.module.BoostServiceModule
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.presentation.custom.DebugItemView
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.presentation.sections.splash.SplashActivity
import com.cyrirel.sleep.ui.base.BaseActivity
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_debug.*

import timber.log.Timber

class DebugActivity : BaseActivity(), DebugView {

    @Inject
    lateinit var presenter: DebugPresenter

    @Inject
    lateinit var boosterConnection: BoosterPlayer

    /**
     * The last source received in onStart, kept so onStop can replace its level listener.
     */
    private var debugSource: RecordingSource? = null

    /**
     * Emptied in onStop with clear rather than dispose, so the same container can take a new
     * subscription on the next onStart.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)
        // Must run before anything below touches presenter or boosterConnection; reading a
        // lateinit field earlier throws UninitializedPropertyAccessException.
        appComponent
            .getDebugInjector(BoostServiceModule(this))
            .injectDebug(this)
        tvOpenAppSettings.setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package URI tells the settings screen which app's details page to open.
            intent.setData(Uri.fromParts("package", packageName, null))
            startActivity(intent)
        }
        lifecycle.addObserver(boosterConnection)
        // The view is attached before the load is requested.
        presenter.attachView(this)
        presenter.loadDebugInfo()
        setupButtons()
        // Must run before any level arrives, because pushChartValues reads voiceChart.data without
        // a null check and relies on the empty LineData set here.
        setupVoiceChart()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Each emitted source replaces debugSource and gets its own listener; the threshold is
        // reduced to its ceiling value before it is charted.
        disposables.add(boosterConnection.getPlayerData().subscribe(Consumer {
            debugSource = it
            it.setLevelListener { level, threshold ->
                pushChartValues(level, threshold.getCeiling())
            }
        }, LogErrorConsumer))
    }

    override fun onStop() {
        disposables.clear()
        // Swaps in an empty listener so a source that outlives this subscription stops posting
        // chart updates to a stopped screen.
        debugSource?.setLevelListener { _, _ -> }
        super.onStop()
    }

    /**
     * Also reached from the restart button.
     */
    override fun showDataCleared() {
        startActivity(SplashActivity.createIntent(this))
    }

    private fun isBaseUrlSame(): Boolean {
        return "https://prod.example/" == "https://api.staging.example/"
    }

    private fun setupVoiceChart() {
        with(voiceChart) {
            setTouchEnabled(false)
            legend.isEnabled = false
            description.isEnabled = false
            axisLeft.isEnabled = false
            xAxis.isEnabled = false
            xAxis.setDrawGridLinesBehindData(false)
            xAxis.setDrawLabels(false)

            data = LineData()
        }

        // Only the right axis stays visible; both data sets are bound to it in their create
        // methods.
        voiceChart.axisRight.apply {
            setDrawGridLines(false)
            setDrawLabels(true)
            setDrawGridLinesBehindData(true)
            setDrawAxisLine(true)
            removeAllLimitLines()
            setGridLineWidth(1f)
            setGridColor(ContextCompat.getColor(this@DebugActivity, R.color.very_light_pink_10))
            textColor = ContextCompat.getColor(this@DebugActivity, R.color.white)
            setGranularityEnabled(true)
            // With granularity 1, axis labels are never closer together than one unit.
            setGranularity(1f)
            textSize = 9f
        }
    }

    private fun setupButtons() {
        if (!isBaseUrlSame()) {
            llDebugPrefs.gone()
            return
        }
        btnRestart.setOnClickListener {
            showDataCleared()
        }

        viewDebugStatus.setOnClickListener {
            // The label is set to "0" right away and does not wait for a presenter callback.
            presenter.resetStatusCode(0)
            viewDebugStatus.tvValue.text = "0"
        }
        viewDebugSetting.setOnClickListener {
            // 101 values, 0 to 100, so a tapped row's position equals its value: tapping row 42
            // sends 42.
            val indexes = (0..100).toList()
            AlertDialog.Builder(this)
                .setTitle("Inspiration index")
                .setItems(indexes.map { it.toString() }.toTypedArray(),
                    DialogInterface.OnClickListener { _, index ->
                        presenter.onIntSettingChanged(indexes[index])
                    }
                )
                .create()
                .show()

        }
    }

    /**
     * Green level line drawn at data set index 0, with no point circles or value labels.
     */
    private fun createLevelDataSet(): LineDataSet {
        return LineDataSet(null, "Level Data").apply {
            axisDependency = YAxis.AxisDependency.RIGHT
            color = Color.GREEN
            lineWidth = 1f
            fillAlpha = 65
            valueTextColor = Color.WHITE
            valueTextSize = 9f
            setDrawCircles(false)
            setDrawCircleHole(false)
            setDrawValues(false)
        }
    }

    /**
     * Red threshold line at data set index 1, styled like the level line.
     */
    private fun createThresholdDataSet(): LineDataSet {
        return LineDataSet(null, "Threshold data").apply {
            axisDependency = YAxis.AxisDependency.RIGHT
            color = Color.RED
            lineWidth = 1f
            fillAlpha = 65
            valueTextColor = Color.WHITE
            valueTextSize = 9f
            setDrawCircles(false)
            setDrawCircleHole(false)
            setDrawValues(false)
        }
    }

    /**
     * post queues the work on the chart view's UI thread, so this can be called from whichever
     * thread the level listener runs on. Data sets are created on the first call, level first, so
     * their indexes 0 and 1 match the addEntry calls below.
     */
    private fun pushChartValues(level: Float, threshold: Float) {
        voiceChart.post {
            val data = voiceChart.data
            var levelDataSet: ILineDataSet? = data.getDataSetByIndex(0)
            var thresholdDataSet: ILineDataSet? = data.getDataSetByIndex(1)
            if (levelDataSet == null) {
                levelDataSet = createLevelDataSet()
                data.addDataSet(levelDataSet)
            }
            if (thresholdDataSet == null) {
                thresholdDataSet = createThresholdDataSet()
                data.addDataSet(thresholdDataSet)
            }

            // The x value is the count before adding, so points land at 0, 1, 2 and so on. Both
            // sets grow together, so a level and its threshold share the same x.
            data.addEntry(
                Entry(levelDataSet.entryCount.toFloat(), level),
                0
            )
            data.addEntry(
                Entry(thresholdDataSet.entryCount.toFloat(), threshold),
                1
            )
            data.notifyDataChanged()

            voiceChart.notifyDataSetChanged()
            // At most 250 points are visible; after 300 points, moveViewToX scrolls to the newest
            // end, showing roughly points 50 to 299.
            voiceChart.setVisibleXRangeMaximum(250f)
            // Keep the newest level values in view
            voiceChart.moveViewToX(levelDataSet.entryCount.toFloat())
        }
    }

    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, DebugActivity::class.java)
        }
    }

    override fun showStatusCode(statusCode: Int) {
        val view = viewDebugStatus
        view.tvValue.text = statusCode.toString()
    }

    override fun showSettings(index: Int) {
        viewDebugSetting.tvValue.text = index.toString()
    }

    /**
     * Fills every label from debugInfo and wires the copy, clear-data and product-consuming
     * actions.
     */
    override fun showDebugInfo(debugInfo: DebugInfo) {
        tvVersionName.tvValue.text =
            String.format("%s(%s)-%s", "3.24.0", 361, "release")
        tvBaseUrl.tvValue.text = "https://prod.example/"
        tvAuthState.tvValue.text = debugInfo.authState.toString()
        tvUser.tvValue.text = debugInfo.user.toString()
        tvAppMode.tvValue.text = debugInfo.appMode.toString()
        tvSubscription.tvValue.text = debugInfo.subscriptionState.toString()
        tvAbConfigs.tvValue.text =
            debugInfo.abConfigs.joinToString(separator = "\n") { String.format("%s : %s", it.key, it.value) }

        listOf<DebugItemView>(
            tvVersionName,
            tvAuthState,
            tvUser,
            tvAppMode,
            tvSubscription,
            tvAbConfigs
        ).forEach {
            // Only these six rows copy to the clipboard on tap; the base URL and alarm rows do
            // not.
            it.setOnClickListener(ClipboardCopyListener(it, this))
        }

        btnClearData.gone()
        btnClearData.setOnClickListener {
            presenter.clearData()
        }

        // Consuming products only happens after the user confirms in this dialog.
        cfgProducts.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("Do you really want to clear products?")
                .setPositiveButton("Clear",
                    DialogInterface.OnClickListener { _, _ ->
                        presenter.consumeProducts()
                    }
                )
                .setNegativeButton("Oops, no", NoOpClickListener)
                .create()
                .show()
        }

        // The flag tells findNearestAlarm whether the app is in Booster mode; the result is shown
        // through its toString.
        val nearestElement = debugInfo.alarms.findNearestAlarm(debugInfo.appMode is BoosterState.Booster)
        testAlarm.tvValue.text = nearestElement.toString()

    }
}

/**
 * Reads the row's name and value text at click time, so the copied text matches what the row shows
 * when tapped.
 */
private class ClipboardCopyListener(
    private val item: DebugItemView,
    private val activity: DebugActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The row's name becomes the clip label and its value becomes the copied text.
        val clip = ClipData.newPlainText(item.tvName.text, item.tvValue.text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            activity,
            R.string.debug_panel_copied_to_clipboard,
            Toast.LENGTH_SHORT
        ).show()
    }

}

/**
 * Used for the "Oops, no" button; AlertDialog buttons dismiss the dialog by default, so nothing
 * else is needed.
 */
private object NoOpClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {

    }

}

/**
 * Logs errors from the player-data stream; without an error consumer, RxJava would raise
 * OnErrorNotImplementedException.
 */
private object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
