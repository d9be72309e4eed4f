/*
 * Drives the breathing settings screen from one BehaviorSubject of BreathingSettingsState, first
 * filled by zipping two repository calls. Each item click or minutes change is applied to the
 * current state, saved through the repository, and only then pushed back into the subject.
 * Separate subscriptions turn the subject into view calls: a full render on every state, minutes
 * only when they change, and the selected position and initial minutes once. A close action from
 * the view marks the booster for relaunch if settings changed, is tracked, and closes the view.
 */
package com.cyrirel.sleep.presentation.sections.booster.breathing

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.breathing.ActiveBreathingConfig
import com.cyrirel.sleep.breathing.BreathingSettings
import com.cyrirel.sleep.breathing.BreathingSettingsRequest
import com.cyrirel.sleep.data.repository.BillingRepository
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.ui.base.CloseViewAction
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class BreathingPresenter @Inject constructor(private var source: BreathingMode,
                         private val repository: BillingRepository,
                         private val preferences: SettingsStore,
                         private val boosterConnection: BoosterPlayer,
                         private val analytics: BreathingAnalytics
) : BasePresenter<BreathingSettingsView>() {

    /**
     * Holds the latest state, so firstElement() lookups get the current value at once; it stays
     * empty until the first load succeeds.
     */
    private val stateSubject: BehaviorSubject<BreathingSettingsState> = BehaviorSubject.create()

    /**
     * Returns the subject itself, so callers can push states as well as read them.
     */
    val state: BehaviorSubject<BreathingSettingsState>
        get() = stateSubject

    override fun attachView(view: BreathingSettingsView) {
        super.attachView(view)
        // On a load error nothing is emitted, so clicks and minute changes before a successful
        // load are dropped by the empty firstElement().
        disposables.addAll(
            Single.zip(
                repository.getSkuDetails(),
                repository.getPurchaseHistory(),
                BiFunction<BreathingSettings, List<ActiveBreathingConfig>, BreathingSettingsState> { t1, t2 ->
                    BreathingSettingsState.create(source, t1, t2)
                })
                .subscribeOn(Schedulers.io())
                .subscribe({ state -> stateSubject.onNext(state) }, { }),
            stateSubject
                .observeOn(Schedulers.computation())
                .subscribe { view.renderState(it) },
            stateSubject
                .map { settings -> settings.items.indexOfFirst { it is BreathingSettingsItem.ConfigItem && it.selected } }
                .filter { it > -1 }
                .take(1)
                .observeOn(Schedulers.computation())
                .subscribe { view.showMessage(it)},
            stateSubject
                .map { it.minutes }
                .distinctUntilChanged()
                .observeOn(Schedulers.computation())
                .subscribe { view.setMinutes(it) },
            stateSubject
                .take(1)
                .observeOn(Schedulers.computation())
                .subscribe { view.setItemSelected(it.minutes, false) },
            view.observeItemClicks()
                .observeOn(Schedulers.io())
                .flatMapMaybe { config -> state.firstElement().map { it.selectItem(config) } }
                .flatMapMaybe { saveSettings(it).andThen(Maybe.just(it)) }
                .subscribe { stateSubject.onNext(it) },
            view.observeItemSelections()
                .subscribe { analytics.trackItemClick(it) },
            view.observeMinutes()
                .observeOn(Schedulers.computation())
                .doOnNext { view.setItemSelected(it, true) }
                .observeOn(Schedulers.io())
                .flatMapMaybe { minutes -> state.firstElement().map { it.withMinutes(minutes) } }
                .flatMapMaybe { saveSettings(it).andThen(Maybe.just(it)) }
                .subscribe { stateSubject.onNext(it) },
            view.observeState()
                .flatMapSingle { state ->
                    this.state
                        .firstElement()
                        .observeOn(Schedulers.computation())
                        .doOnSuccess { currentSettings ->
                            val selectedItem = currentSettings.items.findSelected()
                            // True only if both minutes and the selected config id equal the
                            // initial ones; for example, initial 10 minutes with config A and now
                            // 15 minutes with A gives false. findSelected throws if no config is
                            // selected.
                            val noChanges = currentSettings.initialSettings.minutes == currentSettings.minutes &&
                                    currentSettings.initialSettings.activeBreathingConfig.id == selectedItem.id
                            // Changed settings relaunch the booster once
                            if (!noChanges && !preferences.boosterShouldBeLaunched) {
                                // Stays true afterwards, so later closes skip the reset while the
                                // flag remains set.
                                preferences.boosterShouldBeLaunched = true
                                boosterConnection.reset()
                            }
                            // Tracking runs on every close, changed or not; if no state was ever
                            // loaded the lookup is empty and switchIfEmpty still passes the action
                            // on, so the view closes.
                            trackAction(currentSettings, state)
                        }
                        .map { state }
                        .switchIfEmpty(Single.just(state))
                }
                .observeOn(Schedulers.computation())
                .subscribe { view.close() }
        )
    }

    /**
     * Called after each successful save.
     */
    private fun stopBooster() {
        boosterConnection.stop()
    }

    /**
     * Persists minutes and the selected config id through purchaseProduct; completion stops the
     * booster before the caller emits the new state.
     */
    private fun saveSettings(settings: BreathingSettingsState): Completable {
        val request = BreathingSettingsRequest(settings.minutes, settings.items.findSelected().id)
        return repository.purchaseProduct(request)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .doOnComplete { stopBooster() }
    }


    /**
     * Reports the close action with the settings as they stand at close.
     */
    private fun trackAction(settings: BreathingSettingsState, viewState: CloseViewAction) {
        analytics.trackSettingsChanged(viewState, settings)
    }
}
