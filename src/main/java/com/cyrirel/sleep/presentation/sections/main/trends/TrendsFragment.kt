package com.cyrirel.sleep.presentation.sections.main.trends

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.core.LocaleResolver
import com.cyrirel.sleep.device.LocalizedResources
import com.cyrirel.sleep.presentation.sections.main.MainFragmentHost
import com.cyrirel.sleep.ui.base.BaseFragment
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.cyrirel.sleep.ui.util.visible
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.threeten.bp.format.DateTimeFormatter
import javax.inject.Inject

class TrendsFragment : BaseFragment(R.layout.fragment_trends), TrendsView {

    @Inject
    lateinit var presenter: TrendsPresenter

    @Inject
    lateinit var localeResolver: LocaleResolver

    @Inject
    lateinit var resourcesResolver: LocalizedResources

    private val startSubject = BehaviorSubject.create<Unit>()
    private val overlayVisibilitySubject = PublishSubject.create<Boolean>()

    private var charts: List<TrendChart<*, *>> = emptyList()
    private var visibilityListener: TargetVisibilityListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        require(context is MainFragmentHost) { "Activity must be a MainFragmentHost!" }
        context.sleepData.injectTrends(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val locale = localeResolver.resolveLocale()
        charts = listOf(
            TrendChart.DebtBarChart(context, view.requireViewById<BarChart>(R.id.durationChart), locale),
            TrendChart.StarBarChart(context, view.requireViewById<BarChart>(R.id.debtChart), locale),
            TrendChart.SleepScheduleChart(context, view.requireViewById<SleepScheduleChart>(R.id.scheduleChart), locale),
            TrendChart.BedTimeChart(context, view.requireViewById<LineChart>(R.id.bedTimeChart), locale),
            TrendChart.WakeTimeChart(context, view.requireViewById<LineChart>(R.id.wakeTimeChart), locale)
        )

        val scrollView = view.requireViewById<ScrollView>(R.id.scrollView)
        visibilityListener = TargetVisibilityListener(scrollView, view.requireViewById(R.id.statsDemoOverlay)) {
            overlayVisibilitySubject.onNext(it)
        }.also { scrollView.viewTreeObserver.addOnScrollChangedListener(it) }

        presenter.attachView(this)
        startSubject.onNext(Unit)
    }

    override fun onDestroyView() {
        visibilityListener?.let { requireView().requireViewById<ScrollView>(R.id.scrollView).viewTreeObserver.removeOnScrollChangedListener(it) }
        visibilityListener = null
        presenter.detachView()
        super.onDestroyView()
    }

    // The presenter loads the current week from this stream once the view is created
    override fun observeUnlockClicks(): Observable<Unit> = startSubject

    override fun observePreviousClicks(): Observable<Unit> = requireView().requireViewById<View>(R.id.btnPrevious).rxClick()

    // The presenter moves to the following week on this stream
    override fun observeStatsDemoClicks(): Observable<Unit> = requireView().requireViewById<View>(R.id.btnNext).rxClick()

    // The presenter opens the weekly tab subscription on this stream
    override fun observeNextClicks(): Observable<Unit> = requireView().requireViewById<View>(R.id.btnUnlock).rxClick()

    override fun observeOverlayVisibility(): Observable<Boolean> = overlayVisibilitySubject

    override fun showLoading() {
        requireView().requireViewById<View>(R.id.loadingView).visible()
    }

    override fun hideLoading() {
        requireView().requireViewById<View>(R.id.loadingView).gone()
    }

    override fun showError() {
        hideLoading()
        requireView().requireViewById<View>(R.id.noDataView).visible()
    }

    override fun setOverlayVisible(show: Boolean) {
        requireView().requireViewById<View>(R.id.statsDemoOverlay).showVisibleOrGone(show)
    }

    override fun render(state: TrendsState) {
        val view = requireView()
        val formatter = DateTimeFormatter.ofPattern("d MMM", localeResolver.resolveLocale())
        view.requireViewById<TextView>(R.id.tvDateRange).text =
            "${state.startDate.format(formatter)} - ${state.endDate.format(formatter)}"
        view.requireViewById<TextView>(R.id.tvNightsTracked).text = state.numberOfNightsTracked.toString()
        view.requireViewById<View>(R.id.btnPrevious).isEnabled = state.hasPrevious
        view.requireViewById<View>(R.id.btnNext).isEnabled = state.hasNext
        view.requireViewById<View>(R.id.noDataView).showVisibleOrGone(state.showNoDataLabel)
        view.requireViewById<View>(R.id.btnUnlock).showVisibleOrGone(state.showUnlockLabel)
        view.requireViewById<View>(R.id.statsDemoOverlay).showVisibleOrGone(state.showStatsDemoOverlay)
        charts.forEach { it.update(state) }
    }
}
