/*
 * Drives a weekly trends screen from a selected week date. Each date pushed into dateSubject is
 * loaded in order on the io scheduler, turned into a TrendsState and stored in stateSubject, and
 * each distinct state is rendered. View clicks move the date by whole weeks. Profile changes,
 * sleep-record changes and later subscription changes push the current date again so that week
 * reloads. Router page and start events show loading or error only while the state carries
 * showUnlockLabel.
 */
package com.cyrirel.sleep.presentation.sections.main.trends

import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.highlights.model.SleepDetailLoader
import com.cyrirel.sleep.presentation.sections.main.MainScreenRouter
import com.cyrirel.sleep.presentation.sections.main.MainView
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields
import java.util.Locale
import javax.inject.Inject

/**
 * Every collaborator is injected, and no stream runs until attachView wires them.
 */
class TrendsPresenter @Inject constructor(private val getTrendsDataUseCase: SleepDetailLoader,
                      private val trendsAnalytics: TrendsAnalytics,
                      private val mainScreenRouter: MainScreenRouter,
                      private val userRepository: SleepProfileRepository,
                      private val sleepRepository: SleepRecordRepository) : BasePresenter<TrendsView>() {

    /**
     * Both week computations read today's date from this clock, so they follow the device's
     * default time zone.
     */
    private var clock = Clock.systemDefaultZone()

    /**
     * Holds the latest week start. Week-shift clicks and reload events read it with take(1), so
     * until a first date is pushed they wait for one.
     */
    val dateSubject = BehaviorSubject.create<LocalDate>()
    /**
     * Several filters below read its value directly. Before the first state arrives the value is
     * null, and those filters treat it as false.
     */
    val stateSubject = BehaviorSubject.create<TrendsState>()
    private var locale: Locale = Locale.getDefault()

    // Last day of the current week for the locale
    private fun computePreviousWeekStart(): LocalDate {
        // Under US week fields Sunday is day 1, so day 7 lands on the Saturday of today's week.
        val weekFields = WeekFields.of(locale)
        return LocalDate.now(clock).with(weekFields.dayOfWeek(), 7)
    }

    private fun computeCurrentWeekStart(): LocalDate {
        val weekFields = WeekFields.of(locale)
        // Day 1 is the locale's first weekday, for example Monday under UK week fields. Unlock
        // clicks jump to this date.
        return LocalDate.now(clock).with(weekFields.dayOfWeek(), 1)
    }

    override fun attachView(view: TrendsView) {
        super.attachView(view)
        val stateChanges = stateSubject.share()

        // concatMapSingle runs one load at a time in emission order, so a burst of clicks cannot
        // deliver an older week after a newer one.
        val trendsData = dateSubject
                .observeOn(Schedulers.io())
                .concatMapSingle(getTrendsDataUseCase::invoke)
                .share()

        // Previous clicks subtract one week and stats-demo clicks add one, and each logs an event
        // first. Overlay visibility is passed on inverted, only while showUnlockLabel holds, and
        // repeated values are dropped. The subscription stream skips its first value, so only
        // later changes trigger a reload.
        disposables.addAll(
                view.observeUnlockClicks().subscribe { dateSubject.onNext(computeCurrentWeekStart()) },
                view.observePreviousClicks()
                        .doOnNext { trendsAnalytics.trackEvent() }
                        .concatMap { dateSubject.take(1) }
                        .map { it.minusWeeks(1) }
                        .subscribe { dateSubject.onNext(it) },
                view.observeStatsDemoClicks()
                        .doOnNext { trendsAnalytics.trackEvent() }
                        .concatMap { dateSubject.take(1) }
                        .map { it.plusWeeks(1) }
                        .subscribe { dateSubject.onNext(it) },
                view
                        .observeOverlayVisibility()
                        .toFlowable(BackpressureStrategy.DROP)
                        .observeOn(Schedulers.io())
                        .filter { stateSubject.value?.showUnlockLabel ?: false }
                        .distinctUntilChanged()
                        .observeOn(Schedulers.computation())
                        .subscribe { view.setOverlayVisible(!it) },
                mainScreenRouter
                        .observePages()
                        .filter { it == MainView.Tab.TRENDS }
                        .flatMapSingle { stateSubject.firstOrError() }
                        .filter { it.showUnlockLabel }
                        .flatMapSingle { mainScreenRouter.observeStarted().firstOrError() }
                        .filter { it }
                        .observeOn(Schedulers.computation())
                        .subscribe { view.showLoading() },
                mainScreenRouter
                        .observeStarted()
                        .filter { !it }
                        .map { Unit }
                        .filter { stateSubject.value?.showUnlockLabel ?: false }
                        .observeOn(Schedulers.computation())
                        .subscribe { view.hideLoading() },
                mainScreenRouter
                        .observePages()
                        .filter { it != MainView.Tab.TRENDS }
                        .map { Unit }
                        .filter { stateSubject.value?.showUnlockLabel ?: false }
                        .observeOn(Schedulers.computation())
                        .subscribe { view.showError() },
                trendsData
                        .map {
                            // The range is inclusive, so a week starting Monday the 3rd ends on
                            // Sunday the 9th.
                            val endDate = it.from.plusDays(6L)
                            // This is recomputed from the clock on every load rather than cached.
                            val previousWeek = computePreviousWeekStart()
                            TrendsState.fromData(it, it.from, endDate, previousWeek)
                        }
                        .subscribe { stateSubject.onNext(it) },
                stateChanges
                        .distinctUntilChanged()
                        .observeOn(Schedulers.computation())
                        .subscribe { view.render(it) },
                mainScreenRouter
                        .observeSubscriptionChanges()
                        .skip(1)
                        .mergeWith(userRepository.observeProfiles().toObservable())
                        .mergeWith(sleepRepository.observeSleepChanges().toObservable())
                        .flatMap { dateSubject.take(1) }
                        .subscribe { dateSubject.onNext(it) },
                view.observeNextClicks()
                        .subscribe { mainScreenRouter.openWeeklyTabSubscription() }
        )
    }

}
