/*
 * Wires the view's and router's event streams into one shared state channel, router.state, which
 * holds the current MeditationsState. Retry and close clicks load sound data into
 * router.soundData, and each distinct data value is reduced into a new state. Item, narrator,
 * category and favorite clicks each read the latest state once, apply a reducer step, write
 * related entries through the repository, and push the new state back into the channel. Analytics
 * runs alongside these flows. Every subscription is added to disposables inside bindView, so no
 * event is handled until bindView has run.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.factory.screen.report.MediaDataProvider
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.flattenItems
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.distinctSounds
import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.ui.base.CloseViewAction
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MeditationPresenter @Inject constructor(
    private val preferences: SettingsStore,
    private val boosterConnection: BoosterPlayer,
    private val reducer: MeditationStateReducer,
    private val analytics: MeditationAnalytics,
    private val getMeditationSoundDataUseCase: MediaDataProvider,
    private val router: MeditationsViewModel,
    private val soundsRepository: SleepStatsRepository,
    private val source: MeditationSource
) : BasePresenter<MeditationsView>() {

    /**
     * Attaches the view first, then subscribes all pipelines at once; each subscription is kept in
     * disposables so they all end together.
     */
    fun bindView(view: MeditationsView) {
        super.attachView(view)

        // The state channel is read both through value and as a stream, and written with onNext,
        // so every pipeline below works on the most recent state.
        val statesChannel = router.state
        val dataChannel = router.soundData
        val retryClicks = view.retryClicks.share()
        // share lets the locked and unlocked filters below consume one mapped stream, so
        // KeyToItemMapper runs once per click rather than once per subscriber.
        val selectedItems = router.soundKeyClicks.map(KeyToItemMapper(statesChannel)).share()

        disposables.addAll(
            retryClicks
                .flatMapSingle { getMeditationSoundDataUseCase().subscribeOn(AppSchedulers.io()) }
                .subscribe(SoundEventRelay(dataChannel)),
            dataChannel.distinctUntilChanged().map { reducer.createState(statesChannel.value, it, source) }
                .subscribe(statesChannel::onNext),
            view.lifecycleEvents.flatMapSingle { action ->
                statesChannel
                    .firstElement()
                    .doOnSuccess {
                        // The flag is set before getPlayerData is called, so only the first close
                        // with changed settings requests player data; later closes see the flag
                        // already true.
                        if (it.settingsChanged && !preferences.boosterShouldBeLaunched) {
                            preferences.boosterShouldBeLaunched = true
                            boosterConnection.getPlayerData()
                        }
                        // When the state channel emits nothing, switchIfEmpty still passes the
                        // action on, so the view closes without this close analytics call.
                        handleCloseAction(it, action)
                    }
                    .map { action }
                    .switchIfEmpty(Single.just(action))
            }
                .observeOn(AppSchedulers.computation())
                .subscribe { view.close() },
            statesChannel
                .map { state -> state.tabs.map { it.title } }
                .distinctUntilChanged()
                .observeOn(AppSchedulers.computation())
                .subscribe(MeditationListConsumer(view)),

            selectedItems
                .filter { !it.isLocked }
                .flatMapMaybe { item ->
                    view.permissionGranted
                        .firstElement()
                        .observeOn(AppSchedulers.computation())
                        .doOnSuccess { granted ->
                            if (!granted && !item.availableOffline) {
                                // Loading is hidden only when permission is denied and the item is
                                // not available offline; either way the item continues, because
                                // map runs after doOnSuccess.
                                view.hideLoading()
                            }
                        }
                        .map { item }
                }
                .observeOn(AppSchedulers.io())
                .flatMapSingle {
                    // The sound key and narrator pair is written on the io scheduler before the
                    // state changes, and the item is re-emitted only after that write completes.
                    soundsRepository.updateSleepStatsEntry(Pair(it.sound.key, it.narrator))
                        .andThen(Single.just(it))
                }
                .observeOn(AppSchedulers.computation())
                .doOnNext { stopBoosterIfPlaying() }
                .flatMap { vm ->
                    statesChannel.take(1)
                    .map { reducer.selectSound(it, vm) }
                }
                .doOnNext(statesChannel::onNext)
                .delay(100, TimeUnit.MILLISECONDS, AppSchedulers.computation())
                .doOnNext {
                    // The selected state has already been pushed to the state channel; stateEvents
                    // receives it 100 ms later.
                    router.stateEvents.onNext(it)
                }
                .subscribe(),

            selectedItems
                .filter { it.isLocked }
                .flatMapMaybe(ItemCheckMapper(view))
                .subscribe(),

            router.narratorSelections
                .observeOn(AppSchedulers.io())
                .distinctUntilChanged()
                .flatMapSingle { narrator ->
                    soundsRepository.saveSleepStatsEntry(narrator)
                        .andThen(soundsRepository.updateSleepStatsEntry(narrator))
                        .andThen(Single.just(narrator))
                }
                .flatMapMaybe { narrator ->
                    statesChannel.take(1)
                        .firstElement()
                        .map { reducer.changeNarrator(it, narrator) }
                }
                .doOnNext { stopBoosterIfPlaying() }
                .subscribe(PlayerStateForwarder(statesChannel)),

            router.categoryClicks
                .subscribeOn(AppSchedulers.computation())
                .flatMapMaybe { data ->
                    statesChannel.take(1).firstElement()
                        .map { reducer.toggleCategory(it, data) }
                        .doOnSuccess(SelectionStateForwarder(statesChannel))
                        .doOnSuccess { router.backClicks.onNext(Unit) }
                        .filter(NotActivePredicate(data))
                        .doOnSuccess { newState ->
                            // scroll every tab that contains the clicked category to its position
                            newState.tabs.forEachIndexed { tabIndex, tab ->

                                val index = flattenItems(tab.items).indexOfFirst {
                                    // Categories are matched by id in the flattened item list of
                                    // each tab.
                                    it is MeditationListItem.SoundCategory
                                            && it.id == data.id
                                }
                                // A miss gives -1 and is skipped, and so is a match at position 0;
                                // a match at position 3 in tab 1 emits the pair (1, 3).
                                if (index > 0) {
                                    router.scrollPositions.onNext(Pair(tabIndex, index))
                                }
                            }
                        }
                }
                .subscribe(),

            router.itemClicks
                .observeOn(AppSchedulers.computation())
                .doOnNext {
                    // An unchecked item shows loading and is tracked as a selection; an already
                    // checked item is tracked as a detail view instead.
                    if (!it.isChecked) {
                        view.showLoading()
                        analytics.trackItemSelected(it)
                    } else {
                        analytics.trackItemDetail(it)
                    }
                }
                .observeOn(AppSchedulers.io())
                .flatMap { data ->
                    statesChannel.take(1)
                        .map { reducer.toggleFavorite(it, data) }
                        .doOnNext(ItemStateForwarder(statesChannel))
                        .map(ConstantItemMapper(data))
                }
                .flatMapSingle {
                    // The reducer's result decides the write: a favorite saves the sound key and a
                    // non-favorite deletes it. toSingle then emits the item through ItemCallable
                    // once the write completes.
                    if (it.isFavorite) {
                        soundsRepository.saveSleepStatsKey(it.sound.key)
                    } else {
                        soundsRepository.deleteSleepStatsKey(it.sound.key)
                    }.toSingle(ItemCallable(it))
                }
                .subscribe(),

            view.closeClicks
                .flatMapSingle { getMeditationSoundDataUseCase().subscribeOn(AppSchedulers.io()) }
                .subscribe(SoundEventForwarder(dataChannel)),

            router.visibleItems
                .flatMap { Observable.fromIterable(it) }
                .distinct { item -> item }
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe {
                    // distinct keys on the item itself, so each item is tracked as viewed once for
                    // the life of this subscription, even if it scrolls back into view.
                    analytics.trackItemViewed(it)
                },

            router.tabIndex
                .filter(IsFirstPredicate)
                .flatMapMaybe(FirstEmissionMapper(statesChannel))
                .map(SecondItemMapper)
                .subscribe {
                    // Tracks the distinct sounds of whatever SecondItemMapper produces from the
                    // first matching tab emission.
                    analytics.trackItemList(it.distinctSounds())
                }
        )
    }

    /**
     * The booster is stopped whenever the state channel holds any value. It runs after a sound
     * selection and after a narrator change.
     */
    private fun stopBoosterIfPlaying() {
        if (router.state.value != null) {
            boosterConnection.stop()
        }
    }

    /**
     * Reports the close action together with the state current at the moment of closing.
     */
    private fun handleCloseAction(it: MeditationsState, action: CloseViewAction) {
        analytics.trackClose(action, it)
    }

}
