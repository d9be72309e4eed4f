/*
 * Drives the booster customization screen by wiring the view's event streams to one shared
 * BehaviorSubject of CustomizeState. Toggle and voice events read the current state, derive a
 * changed copy and push it back through stateConsumer. Reload events fetch booster data and merge
 * it into the state, and every distinct state is rendered. A save click either asks for recording
 * permission or saves the alarm and visibility flags, logs the final state and closes the screen.
 * All subscriptions are created in attachView and collected in disposables, so no event is handled
 * before the view is attached.
 */
package com.cyrirel.sleep.presentation.sections.booster.customize

import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.common.PermissionChecker
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.ritual.SaveAlarmRequest.SaveRitualAlarm
import com.cyrirel.sleep.factory.screen.session.SaveAlarmUseCase
import com.cyrirel.sleep.factory.screen.report.HomeDataProvider
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.rx.requireValue
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class BoosterPresenter2(
    private val stateSubject: BehaviorSubject<CustomizeState>,
    private val preferences: SettingsStore,
    private val getBoosterDataUseCase: HomeDataProvider,
    private val boosterConnection: BoosterPlayer,
    private val analytics: BoosterAnalytics,
    private val saveAlarmUseCase: SaveAlarmUseCase,
    private val permissionChecker: PermissionChecker
): BasePresenter<BoosterCustomizeView>() {

    /**
     * Pushes each derived state into the subject. The subject feeds rendering and also holds the
     * current value that later reads use.
     */
    private val stateConsumer = Consumer(stateSubject::onNext)

    override fun attachView(view: BoosterCustomizeView) {
        super.attachView(view)

        // Consecutive equal states are dropped, so no-op updates do not re-render the view. share
        // keeps a single subscription to the subject.
        val states = stateSubject
            .distinctUntilChanged()
            .observeOn(AppSchedulers.computation())
            .share()

        val changes: Observable<Boolean> = view.observeVoiceChecked()
            .share()

        // Shared because two subscriptions below split save clicks by whether permission is
        // needed.
        val save = view.observeSaveClicks()
            .share()

        // Voice tracking is on but the permission it needs is missing
        val permissionNeeded: (Unit) -> Boolean = {
            ((stateSubject.value as? CustomizeState.Loaded)?.let { loaded ->
                 loaded.steps.voiceEnabled && !permissionChecker.hasPermissions()
            } ?: false)
        }

        // Each checked stream takes the current state once through firstElement. If that state is
        // not Loaded, the Maybe completes empty and the toggle is ignored. Otherwise a copy with
        // one flag changed is pushed.
        disposables.addAll(
            view.observeMeditationChecked().flatMapMaybe { isChecked ->
                stateSubject.firstElement()
                    .filter { it is CustomizeState.Loaded }
                    .cast(CustomizeState.Loaded::class.java)
                    .map { it.copy(steps = it.steps.withBreathingEnabled(isChecked)) }
            }.subscribe(stateConsumer),
            view.observeSwitchChecked().flatMapMaybe { isChecked ->
                stateSubject.firstElement()
                    .filter { it is CustomizeState.Loaded }
                    .cast(CustomizeState.Loaded::class.java)
                    .map { it.copy(steps = it.steps.withMeditationEnabled(isChecked)) }
            }.subscribe(stateConsumer),
            view.observeCalmingChecked().flatMapMaybe { isChecked ->
                stateSubject.firstElement()
                    .filter { it is CustomizeState.Loaded }
                    .cast(CustomizeState.Loaded::class.java)
                    .map { it.copy(steps = it.steps.withCalmingEnabled(isChecked)) }
            }.subscribe(stateConsumer),
            view.observeAlarmChecked().flatMapMaybe { isChecked ->
                stateSubject.firstElement()
                    .filter { it is CustomizeState.Loaded }
                    .cast(CustomizeState.Loaded::class.java)
                    .map { it.copy(steps = it.steps.withAlarmEnabled(isChecked)) }
            }.subscribe(stateConsumer),
            changes.map {
                // requireValue reads the current state. The switch is logged only when that state
                // is Loaded, but withBoosterEnabled is applied to any state.
                stateSubject.requireValue().also { state ->
                    if (state is CustomizeState.Loaded)  {
                        analytics.trackSwitch(it)
                    }
                }.withBoosterEnabled(it)
            }.subscribe(stateConsumer),
            save
                .filter { !permissionNeeded(it) }
                .concatMapMaybe {
                    // concatMapMaybe runs saves one at a time. onErrorComplete turns a failed save
                    // into an empty result, so nothing is emitted, nothing is logged and the
                    // screen stays open.
                    saveBoosterAlarm().andThen(Maybe.just(it)).onErrorComplete()
                }
                .observeOn(AppSchedulers.computation())
                .subscribe {
                   // Analytics get the state as it is after the save, together with a fresh
                   // permission check.
                   with(stateSubject.requireValue()) {
                       if (this is CustomizeState.Loaded) {
                           analytics.trackBoosterState(this, permissionChecker.hasPermissions())
                       }
                   }
                   // Reached after a successful save, or at once when the state was not Loaded,
                   // because saveBoosterAlarm then completes immediately. In that case nothing is
                   // logged but the view still closes.
                   boosterConnection.reset()
                   view.close()
                },
            save
                .filter { permissionNeeded(it) }
                .subscribe {
                    // With voice tracking on and no permission, the click asks for permission
                    // instead of saving. Nothing here saves after the request, so another save
                    // click is needed.
                    view.requestRecordingPermission()
                },
            view.observeCloseClicks().mergeWith(view.observeBackPressed()).subscribe {
                view.close()
            },
            view.observeBreathingClicks().subscribe {
                analytics.trackSoundTap()
                view.openBreathingSettings()
            },
            view.observeCalmingClicks().subscribe {
                analytics.trackVibrationTap()
                view.openCalmingSounds()
            },
            view.observeMeditationClicks().subscribe {
                analytics.trackSnoozeTap()
                view.openMeditations()
            },
            view.observeVoiceClicks().subscribe {
                analytics.trackSettingsClose()
                view.showBreathingDialog()
            },
            view.observeAlarmClicks().doOnNext {
                analytics.trackAlarmEdit()
            }.subscribe {
                view.openSetAlarm()
            },
            view.observeSettingsChanges().mergeWith(
                view.observeAlarmSetEvents().doOnNext {
                    // An alarm-set event resets the player before the data reload below.
                    boosterConnection.reset()
                }
            )
                .concatMapSingle {
                    // concatMapSingle runs reloads in order, so results are applied in the same
                    // order as the events that triggered them.
                    getBoosterDataUseCase()
                }.map {
                    stateSubject.requireValue().withBoosterData(data = it)
                }.subscribe(stateConsumer),
            view.observeReady().concatMapSingle {
                getBoosterDataUseCase()
                    .subscribeOn(AppSchedulers.io())
                    .map {
                        // The initial load runs on the io scheduler and also stores whether the
                        // permission is granted at that moment.
                        stateSubject.requireValue().withBoosterDataAndPermission(data = it, isAllowed = permissionChecker.hasPermissions())
                    }
            }.observeOn(AppSchedulers.computation()).
                subscribe(stateConsumer),
            view.observeCreate().subscribe {
                // Logs the main-view event when the view reports its creation.
                analytics.trackDismiss()
            },


            states.subscribe {
                // render is called on the computation scheduler chosen for states above.
                view.render(it)
            }
        )

    }

    /**
     * Reads the state when the save click is processed inside concatMapMaybe, and not later when
     * the returned Completable is subscribed.
     */
    private fun saveBoosterAlarm(): Completable {
        val state = stateSubject.requireValue()
        return if (state is CustomizeState.Loaded) {
            val alarm = state.steps.alarm
            // The use case takes its input through a mutable request field, so that field must be
            // set before execute is called.
            saveAlarmUseCase.request = SaveRitualAlarm(
                alarm.id,
                alarm.time,
                alarm.melody,
                alarm.smartEnabled,
                alarm.enabled
            )
            // Visibility preferences are written only after the alarm save completes, so a failed
            // save leaves them unchanged.
            saveAlarmUseCase.execute().doOnComplete {
                preferences.breathingVisibility = state.steps.breathingEnabled
                preferences.meditationVisibility = state.steps.meditationEnabled
                preferences.calmingVisibility = state.steps.calmingEnabled
                preferences.voiceTrackingVisibility = state.steps.voiceEnabled
            }

        } else {
            // There is nothing to save when the state is not Loaded. Completing lets the save
            // stream still close the view.
            Completable.complete()
        }
    }

}
