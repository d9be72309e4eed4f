/*
 * Runs the alarm list screen. Refresh requests, add-alarm clicks and saved switch toggles each
 * reload every record on the io scheduler, and the rebuilt list goes into alarmsSubject, which the
 * view renders on the main thread. Item clicks are split by kind to open the ritual alarm or the
 * alarm details. Each time the alarm tab is selected, analytics gets counts from the latest list.
 * bind adds all six subscriptions to disposables.
 */
package com.cyrirel.sleep.presentation.sections.main.alarms

import com.cyrirel.sleep.factory.screen.session.SaveAlarmUseCase
import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.ritual.SaveAlarmRequest
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.presentation.sections.main.MainScreenRouter
import com.cyrirel.sleep.presentation.sections.main.MainView
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class AlarmListPresenter @Inject constructor(
        private val alarmRepository: SleepRepository,
        private val saveAlarmUseCase: SaveAlarmUseCase,
        private val analytics: AlarmAnalytics,
        private val router: MainScreenRouter) : BasePresenter<AlarmListView>() {

    /**
     * Holds the latest built list, so a late subscriber such as the tab analytics gets it at once;
     * it emits nothing until the first load finishes.
     */
    val alarmsSubject = BehaviorSubject.create<List<AlarmItem>>()

    fun bind(view: AlarmListView) {
        attachView(view)

        // A toggle only reaches this merge after its save completes, so the reload reads the
        // changed state.
        val needAlarms = view.refreshRequests()
                .mergeWith(view.addAlarmClicks())
                .mergeWith(subscribeStateChanges(view))
                .observeOn(AppSchedulers.io())
                .flatMapSingle {
                    alarmRepository.getAllRecords()
                }
                // The ritual alarm always heads the list.
                .map { alarms ->
                    listOf(AlarmItem.RitualAlarm) + alarms
                            .filterIsInstance<Alarm.Simple>()
                            .map { AlarmItem.SimpleAlarm(it) }
                }
                .subscribe {
                    // Records that are not simple alarms are dropped; for example, records [Simple
                    // a, Simple b] become [RitualAlarm, a, b].
                    alarmsSubject.onNext(it)
                }

        // share lets both click filters below use one upstream subscription to the view's clicks.
        val click = view.itemClicks().share()

        val openRitualAlarm = click
                .filter { it is AlarmItem.RitualAlarm }
                .doOnNext { analytics.trackScreenShown() }
                .subscribe {
                    view.openRitualAlarm()
                }

        val showAlarm = click
                .filter { it is AlarmItem.SimpleAlarm }
                .doOnNext { analytics.trackAddClicked() }
                .map { it as AlarmItem.SimpleAlarm }
                .subscribe {
                    view.showAlarmDetails(it)
                }

        val openSettings = view.settingsClicks()
                .subscribe {
                    view.openSettings()
                }

        // distinctUntilChanged reports once per visit, and leaving the tab then coming back
        // reports again.
        val screenShown = router.observePages()
                .observeOn(AppSchedulers.ui())
                .distinctUntilChanged()
                .filter { it === MainView.Tab.AlARM }
                .flatMapSingle {
                    // If no list has loaded yet, this waits for the first one.
                    alarmsSubject.take(1)
                            .firstOrError()
                }
                .map {
                    // With three simple alarms, two of them enabled, the counts below are 3 and 2.
                    it.filterIsInstance(AlarmItem.SimpleAlarm::class.java)
                }
                .subscribe { alarms ->
                    analytics.trackTimeChanged(alarms.size, alarms.count { it.alarm.enabled })
                }

        // Lists are built on io, so rendering must move to the main thread.
        val showAlarms = alarmsSubject
                .observeOn(AppSchedulers.mainThread())
                .subscribe({
                    view.show(it)
                })

        disposables.addAll(needAlarms,
                openRitualAlarm,
                showAlarm,
                openSettings,
                screenShown,
                showAlarms)
    }

    private fun subscribeStateChanges(view: AlarmListView): Observable<Unit> {
        // The switch event carries the alarm as the row bound it, before the toggle.
        return view.alarmStateChanges()
                .map { it.alarm }
                .doOnNext {
                    // The negated flag is the state after the toggle.
                    analytics.trackEnabledChanged(!it.enabled)
                }
                .flatMapSingle {
                    // The request must be set before execute on this shared use case; id, time,
                    // melody and days are kept and only enabled flips.
                    saveAlarmUseCase.request = (it.run {
                        SaveAlarmRequest.SaveSimpleAlarm(id, time, melody, days, !enabled)
                    })
                    // The Completable becomes a Unit emission so it can merge with the other
                    // reload triggers.
                    saveAlarmUseCase.execute()
                            .andThen(Single.just(Unit))
                }
    }

}
