/*
 * Renders an energy program's day progress, stats charts and step list, and turns user actions
 * into Rx streams for an injected presenter. onCreate wires icons, the step list adapter and both
 * chart wrappers, attaches the presenter, and only then emits viewReady, since the PublishSubjects
 * do not replay items. The presenter-facing methods such as showDayState, showStats and
 * showStepGroups write into those views, so they rely on onCreate having finished. Step taps from
 * the adapter, confirmations from the dialog and rate button clicks each arrive on their own
 * Observable. The last achievement popup is kept so that a new one replaces it.
 */
package com.cyrirel.sleep.presentation.sections.main.foryou.energy.details

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.common.view.ViewUtils
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.domain.models.energy.EnergyProgramState
import com.cyrirel.sleep.domain.models.energy.EnergyStat
import com.cyrirel.sleep.domain.models.energy.EnergyStep
import com.cyrirel.sleep.domain.models.energy.EnergyStepGroup
import com.cyrirel.sleep.presentation.sections.main.foryou.energy.rate.EnergyRateActivity
import com.cyrirel.sleep.presentation.sections.main.foryou.energy.rate.EnergyRateParams
import com.cyrirel.sleep.presentation.utils.view.StatusPaddingConstraintLayout
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class EnergyDetailsActivity : BaseActivity(), EnergyDetailsView {

    @Inject
    lateinit var presenter: EnergyDetailsPresenter

    /**
     * Both chart wrappers are lateinit and created in onCreate before attachView; showStats called
     * earlier would throw.
     */
    private lateinit var effortsChartWrapper: EffortsChartWrapper
    private lateinit var energyChartWrapper: EnergyChartWrapper
    private val energyStepSubject = PublishSubject.create<EnergyStep>()
    /**
     * Built at construction, so every step callback from the list goes straight into
     * energyStepSubject.
     */
    private val stepsAdapter = DreamListPresenter(energyStepSubject::onNext)
    private val viewReadySubject = PublishSubject.create<Unit>()
    private val dialogConfirmSubject = PublishSubject.create<Unit>()
    /**
     * Holds the popup currently shown so showAchievement can dismiss it before opening another.
     */
    private var popupWindow: PopupWindow? = null

    override fun getEnergyStepEvents(): Observable<EnergyStep> = energyStepSubject

    override fun getDialogConfirmEvents(): Observable<Unit> = dialogConfirmSubject

    override fun getViewReadyEvent(): Observable<Unit> = viewReadySubject

    override fun setRateVisible(show: Boolean) {
        ViewUtils.setVisible(findViewById<View>(ViewIds.rateView), show)
    }

    override fun setResultsVisible(show: Boolean) {
        ViewUtils.setVisible(findViewById<TextView>(ViewIds.tvResults), show)
    }

    override fun showStats(stats: List<EnergyStat>) {
        effortsChartWrapper.setStats(stats)
        energyChartWrapper.setStats(stats)
    }

    override fun showStepGroups(groups: List<EnergyStepGroup>) {
        stepsAdapter.setGroups(groups)
    }

    override fun showDayState(state: EnergyProgramState.InProgress) {

        // dayIndex is zero-based here: a dayIndex of 0 shows as day 1.
        findViewById<StatusPaddingConstraintLayout>(ViewIds.root)
            .findViewById<TextView>(R.id.tvTitle).text = getString(R.string.energy_program_day_index, state.dayIndex + 1)
        findViewById<TextView>(ViewIds.tvTotal).text = getString(R.string.energy_total_days, 14)

        val groups = state.groups

        // Completed steps per group; a group of three steps with two done gives 2.
        val progressAllSteps = groups.map { group ->
            group.steps.count { it.isCompleted }
        }
        // A group's row is shown only if it has at least one step.
        val itemsGroups = groups.map { group ->
            group.steps.isNotEmpty()
        }

        // Rows are matched to groups by position (morning, day, evening), so this indexing needs
        // at least three groups or it throws IndexOutOfBoundsException.
        listOf(findViewById<View>(ViewIds.morning), findViewById(ViewIds.day), findViewById<View>(ViewIds.evening))
            .forEachIndexed { index, view ->
                view.findViewById<TextView>(ViewIds.tvCount).text = (progressAllSteps[index]).toString()
                ViewUtils.setVisible(view, itemsGroups[index])
            }

        // Animates from the bar's current value to state.progress, so going from 40 to 60 steps
        // the bar and label through the values in between.
        ObjectAnimator.ofInt(findViewById<ProgressBar>(ViewIds.progressBar).progress, state.progress).apply {
            addUpdateListener {

                val progress = it.animatedValue as Int

                findViewById<ProgressBar>(ViewIds.progressBar).progress = progress
                // "%s%%" prints the number followed by a literal percent sign, such as "45%".
                findViewById<TextView>(ViewIds.tvProgress).text = String.format("%s%%", progress.toString())
            }

            start()
        }
    }

    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_energy_details)
        component().energyDetailsComponent().inject(this)

        findViewById<ImageView>(ViewIds.ivClose).setOnClickListener { finish() }

        // Each tap creates and shows a new dialog instance; confirming it emits Unit on
        // dialogConfirmSubject.
        findViewById<TextView>(ViewIds.tvConfirmAction).setOnClickListener {
            DreamListView.create().apply {
                setOnConfirmListener {
                    dialogConfirmSubject.onNext(Unit)
                }
            }.show(supportFragmentManager, null)
        }

        // Icons are assigned by the same index order as the rows in showDayState.
        listOf(
            findViewById<View>(ViewIds.morning)
                .findViewById<ImageView>(ViewIds.ivIcon),
            findViewById<View>(ViewIds.day)
                .findViewById<ImageView>(ViewIds.ivIcon),
            findViewById<View>(ViewIds.evening)
                .findViewById<ImageView>(ViewIds.ivIcon)
        ).forEachIndexed { index, imageView ->
            imageView.setImageResource(listOf(
                R.drawable.ic_energy_morning,
                R.drawable.ic_energy_day,
                R.drawable.ic_energy_evening
            )[index])
        }

        findViewById<RecyclerView>(ViewIds.stepsList).apply {
            layoutManager = LinearLayoutManager(this@EnergyDetailsActivity)
            adapter = stepsAdapter
        }

        effortsChartWrapper = EffortsChartWrapper(findViewById<BarChart>(ViewIds.effortsChart))
        energyChartWrapper = EnergyChartWrapper(findViewById<LineChart>(ViewIds.energyChart))

        presenter.attachView(this)

        // Emitted after attachView so a subscription made during attachment can receive it.
        viewReadySubject.onNext(Unit)
    }

    override fun onDestroy() {
        // The presenter is detached before super.onDestroy so it stops talking to this view first.
        presenter.detachView()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // The screen slides out downward while the one beneath stays in place.
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun openRateScreen() {
        // Launched for a result with request code 101 and the DETAILS source.
        startActivityForResult(
            EnergyRateActivity.createIntent(this, EnergyRateParams.Source.DETAILS),
            101
        )
    }

    override fun getRateClicks(): Observable<Unit> {
        // Every call builds a fresh click stream for btnRate.
        return ViewUtils.clicks(findViewById<Button>(ViewIds.btnRate))
    }

    override fun showAchievement() {
        // Closes any popup still showing so two never stack.
        popupWindow?.dismiss()
        val inflater = LayoutInflater.from(this)
        val rootLayout = findViewById<StatusPaddingConstraintLayout>(ViewIds.root)
        val popupView = inflater.inflate(
            R.layout.layout_energy_achievement,
            rootLayout,
            false
        ) as View
        // Measured with UNSPECIFIED specs so the view gets its unconstrained size before being
        // shown.
        popupView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val focusable = true
        // This local shadows the field; the field is updated only after the popup is shown.
        val popupWindow = PopupWindow(popupView, width, height)
        popupWindow.animationStyle = R.style.AchievePopupAnimation
        popupView.findViewById<Button>(ViewIds.btnAchievementClose).setOnClickListener {
            // Dismiss the popup after a short delay
            popupView.postDelayed({
                popupWindow.dismiss()
            }, 300L)
        }
        // Making it focusable lets the popup take input focus while it is open.
        popupWindow.isFocusable = focusable
        popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, popupView.height)
        this.popupWindow = popupWindow
    }

    companion object {
        /**
         * The activity needs no extras; its data comes through the presenter once the view is
         * ready.
         */
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, EnergyDetailsActivity::class.java)
        }
    }
}
