package com.cyrirel.sleep.presentation.sections.booster.customize

import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.common.PermissionChecker
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.ritual.SaveAlarmRequest.SaveRitualAlarm
import com.cyrirel.sleep.factory.screen.session.SaveAlarmUseCase
import com.cyrirel.sleep.factory.screen.report.HomeDataProvider
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.util.rx.requireValue
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class BoosterPresenter2(
    private val stateSubject: BehaviorSubject<BoosterScreenState>,
    private val preferences: SettingsStore,
    private val getBoosterDataUseCase: HomeDataProvider,
    private val boosterConnection: BoosterPlayer,
    private val analytics: BoosterAnalytics,
    private val saveAlarmUseCase: SaveAlarmUseCase,
    private val permissionChecker: PermissionChecker
): BasePresenter<BoosterView>() {

    private val stateConsumer = Consumer(stateSubject::onNext)

    override fun attachView(view: BoosterView) {
        super.bindView(view)

        val states = stateSubject
            .distinctUntilChanged()
            .observeOn(AppSchedulers.computation())
            .share()

        val changes: Observable<Boolean> = view.boosterSwitchChanges()
            .share()

        val save = view.saveClicks()
            .share()

        // Voice tracking is on but the permission it needs is missing
        val permissionNeeded: (Unit) -> Boolean = {
            ((stateSubject.value as? BoosterScreenState.Loaded)?.let { loaded ->
                 loaded.ritualState.voiceTrackingEnabled && !permissionChecker.isGranted()
            } ?: false)
        }

        disposables.addAll(
            view.autoStartChanges().flatMapMaybe { isChecked ->
                stateSubject.firstElement()
                    .filter { it is BoosterScreenState.Loaded }
                    .cast(BoosterScreenState.Loaded::class.java)
                    .map { it.withAutoStart(isChecked) }
            }.subscribe(stateConsumer),
            view.enabledChanges().flatMapMaybe { isChecked ->
                stateSubject.firstElement()
                    .filter { it is BoosterScreenState.Loaded }
                    .cast(BoosterScreenState.Loaded::class.java)
                    .map { it.withEnabled(isChecked) }
            }.subscribe(stateConsumer),
            view.flagChanges().flatMapMaybe { isChecked ->
                stateSubject.firstElement()
                    .filter { it is BoosterScreenState.Loaded }
                    .cast(BoosterScreenState.Loaded::class.java)
                    .map { it.withFlag(isChecked) }
            }.subscribe(stateConsumer),
            view.notifyChanges().flatMapMaybe { isChecked ->
                stateSubject.firstElement()
                    .filter { it is BoosterScreenState.Loaded }
                    .cast(BoosterScreenState.Loaded::class.java)
                    .map { it.withNotify(isChecked) }
            }.subscribe(stateConsumer),
            changes.map {
                stateSubject.requireValue().also { state ->
                    if (state is BoosterScreenState.Loaded)  {
                        analytics.trackSwitch(it)
                    }
                }.withBoosterEnabled(it)
            }.subscribe(stateConsumer),
            save
                .filter { !permissionNeeded(it) }
                .concatMapSingle {
                    saveBoosterAlarm().andThen(Single.just(it))
                }
                .observeOn(AppSchedulers.computation())
                .subscribe {
                   with(stateSubject.requireValue()) {
                       if (this is BoosterScreenState.Loaded) {
                           analytics.trackBoosterState(this, permissionChecker.isGranted())
                       }
                   }
                   boosterConnection.reset()
                   view.close()
                },
            save
                .filter { permissionNeeded(it) }
                .subscribe {
                    view.requestPermission()
                },
            view.closeClicks().mergeWith(view.dismissClicks()).subscribe {
                view.close()
            },
            view.soundClicks().subscribe {
                analytics.trackSoundTap()
                view.openSoundPicker()
            },
            view.vibrationClicks().subscribe {
                analytics.trackVibrationTap()
                view.openVibrationPicker()
            },
            view.snoozeClicks().subscribe {
                analytics.trackSnoozeTap()
                view.openSnoozePicker()
            },
            view.settingsClicks().subscribe {
                analytics.trackSettingsClose()
                view.openSettings()
            },
            view.alarmEditClicks().doOnNext {
                analytics.trackAlarmEdit()
            }.subscribe {
                view.openAlarmEdit()
            },
            view.refreshClicks().mergeWith(
                view.connectionRefreshes().doOnNext {
                    boosterConnection.reset()
                }
            )
                .concatMapSingle {
                    getBoosterDataUseCase()
                }.map {
                    stateSubject.requireValue().withBoosterData(data = it)
                }.subscribe(stateConsumer),
            view.screenResumes().concatMapSingle {
                getBoosterDataUseCase()
                    .subscribeOn(AppSchedulers.io())
                    .map {
                        stateSubject.requireValue().withBoosterDataAndPermission(data = it, isAllowed = permissionChecker.isGranted())
                    }
            }.observeOn(AppSchedulers.computation()).
                subscribe(stateConsumer),
            view.hintDismissals().subscribe {
                analytics.trackDismiss()
            },


            states.subscribe {
                view.render(it)
            }
        )

    }

    private fun saveBoosterAlarm(): Completable {
        val state = stateSubject.requireValue()
        return if (state is BoosterScreenState.Loaded) {
            val alarm = state.ritualState.alarm
            saveAlarmUseCase.request = SaveRitualAlarm(
                alarm.id,
                alarm.time,
                alarm.melody,
                alarm.smartEnabled,
                alarm.enabled
            )
            saveAlarmUseCase.execute().doOnComplete {
                preferences.setSoundEnabled(state.ritualState.soundEnabled)
                preferences.setNarratorEnabled(state.ritualState.narratorEnabled)
                preferences.setTrackEnabled(state.ritualState.trackEnabled)
                preferences.setVoiceTrackingEnabled(state.ritualState.voiceTrackingEnabled)
            }

        } else {
            Completable.complete()
        }
    }

}
