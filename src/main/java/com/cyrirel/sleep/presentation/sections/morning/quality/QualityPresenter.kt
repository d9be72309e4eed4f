/*
 * Drives the quality screen: it shares a ScreenState holder with other code, starts background
 * work when a view attaches, and picks which content the view shows. attachView has to run first,
 * since it fills rateSoundsSubject, which requestViewState and the next handler both read.
 * Choosing a quality turns SourceState into HaveNiceDayState, and router events switch the content
 * while the view is attached.
 */
package com.cyrirel.sleep.presentation.sections.morning.quality

import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.alarm.SleepQualityRequest
import com.cyrirel.sleep.splash.data.variant.Variant
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.factory.screen.session.DeleteAlarmUseCase
import com.cyrirel.sleep.core.feature.review.ReviewLoadAction
import com.cyrirel.sleep.highlights.model.SaveSleepAndSync
import com.cyrirel.sleep.factory.screen.report.RateSoundsData
import com.cyrirel.sleep.factory.screen.report.RateSoundsDataProvider
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction
import com.cyrirel.sleep.presentation.sections.morning.MorningAnalytics
import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.rx.requireValue
import io.reactivex.subjects.BehaviorSubject

class QualityPresenter(
    private val stateContainer: StateHolder<ScreenState>,
    private val sleepQualityUseCase: DeleteAlarmUseCase,
    private val morningAnalytics: MorningAnalytics,
    private val trackSleepEndUseCase: SaveSleepAndSync,
    private val subscriptionStateUseCase: SubscriptionProductsAction,
    private val alarmRepository: SleepRepository,
    private val router: QualityRouter,
    private val getRateSoundsData: RateSoundsDataProvider,
    private val preCacheInappReview: ReviewLoadAction
) : BasePresenter<QualityView>() {

    /**
     * Keeps the last RateSoundsData, so later reads get it without subscribing.
     */
    val rateSoundsSubject: BehaviorSubject<RateSoundsData> = BehaviorSubject.create<RateSoundsData>()

    // Picks the content to show after a quality was chosen or the screen was closed.
    private fun requestViewState(state: ScreenState.SourceState) {
        val rateSoundsData = rateSoundsSubject.requireValue()
        val source = state.source
        val qualityView = view
        if (qualityView != null) {
            // An alarm source without an active ritual ends the flow. Otherwise a meditation wins
            // over a sound, so data with both set shows the sounds-rated content.
            if (source is QualitySource.AlarmSource && !source.activeRitual) {
                qualityView.closeScreen()
            } else if (rateSoundsData.meditation != null) {
                qualityView.showSoundsRated()
            } else if (rateSoundsData.sound != null) {
                qualityView.showAlarmFeedback()
            } else {
                qualityView.showDefaultContent()
            }
        }
    }

    /**
     * Alarm sources look up the matching alarm by type and id on the io scheduler before
     * reporting. Other sources report at once with a null alarm.
     */
    private fun trackMorningCompleted(item: Variant, state: ScreenState.SourceState) {
        (state.source as? QualitySource.AlarmSource)?.let { alarmSource ->
            alarmRepository.getAllRecords()
                .subscribeOn(Schedulers.io())
                .subscribe({ alarms ->
                    val alarm = alarms.find { it.type == alarmSource.type && it.id == alarmSource.id }
                    // Falls back to the first alarm when none matches the source.
                    morningAnalytics.trackMorningCompleted(state.source, item, alarm ?: alarms.first())
                }, { timber.log.Timber.e(it) })
        } ?: morningAnalytics.trackMorningCompleted(state.source, item, null)
    }

    /**
     * Runs only while the holder is in SourceState. After one selection the state is
     * HaveNiceDayState, so a repeat call is ignored unless the state is set back.
     */
    fun onQualitySelected(item: Variant) {
        val state = stateContainer.state as? ScreenState.SourceState
        if (state != null) {
            trackMorningCompleted(item, state)
            // The state is switched before the save and the view update. requestViewState still
            // gets the SourceState captured above.
            stateContainer.state = ScreenState.HaveNiceDayState(item, state.source)
            sleepQualityUseCase.request = SleepQualityRequest(item)
            sleepQualityUseCase.execute().subscribe(IgnoringCompletableObserver())
            requestViewState(state)
        }
    }

    override fun attachView(view: QualityView) {
        super.attachView(view)
        preCacheInappReview.invoke().subscribeOn(Schedulers.io()).subscribe(IgnoringCompletableObserver())
        // The result goes through this.view with a null check, because the view may already be
        // detached when the single succeeds.
        subscriptionStateUseCase.execute()
            .doOnSuccess { this.view?.showQualityChanged(it) }
            .subscribe(IgnoringSingleObserver())
        val source = stateContainer.state.source
        // This is the same alarm-without-ritual condition that makes requestViewState close the
        // screen. In that case the sleep-end save is skipped.
        if (!(source is QualitySource.AlarmSource && !source.activeRitual)) {
            trackSleepEndUseCase.invoke().subscribeOn(Schedulers.io()).subscribe(IgnoringCompletableObserver())
        }
        disposables.addAll(
            getRateSoundsData.invoke().subscribe(rateSoundsSubject::onNext),
            router.closeSubject.subscribe {
                morningAnalytics.trackFeedbackClick()
                (stateContainer.state as? ScreenState.SourceState)?.let { requestViewState(it) }
            },
            router.nextSubject.subscribe {
                if (rateSoundsSubject.requireValue().sound != null) {
                    view.showAlarmFeedback()
                } else {
                    view.showDefaultContent()
                }
            },
            router.alarmSubject.subscribe { view.showDefaultContent() }
        )
    }

    fun onCloseClicked() {
        view?.closeScreen()
    }
}
