/*
 * Loads the current meditation when the view attaches, turns it into a sound list item, and keeps
 * the latest item and meditation in two replaying subjects. Each click reads the latest item,
 * updates the stored sleep stats key and pushes the item back with its favorite flag flipped, so
 * the next click works from the new state. Ratings reuse the stored meditation to save a sleep
 * rating and then log it. Each subscription is added to the disposables inherited from the base
 * presenter.
 */
package com.cyrirel.sleep.presentation.sections.morning.animation.analytics

import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.factory.screen.report.HomeDataProvider
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class BoosterPresenter2 @Inject constructor(
    private val getBoosterDataUseCase: HomeDataProvider,
    private val soundsRepository: SleepStatsRepository,
    private val analytics: MorningAnalytics,
    private val sleepRepository: SleepRecordRepository
) : BasePresenter<BoosterView>() {

    /**
     * A BehaviorSubject replays its latest item to new subscribers, which is how clicks find the
     * current item.
     */
    private val stateSubject = BehaviorSubject.create<MeditationListItem.SoundItem>()
    /**
     * Holds the loaded meditation for ratings. A rating sent before loading finishes waits for the
     * first value.
     */
    private val currentMeditationSubject = BehaviorSubject.create<CurrentMeditation>()

    val state: Observable<MeditationListItem.SoundItem> = stateSubject
    /**
     * Compares only the isFavorite flag, so it emits once per toggle and skips repeats with the
     * same flag.
     */
    val favoriteState = state.distinctUntilChanged { t -> t.isFavorite }

    override fun attachView(view: BoosterView) {
        super.attachView(view)
        disposables.addAll(
            getBoosterDataUseCase.invoke()
                .map { it.currentMeditation }
                .doOnSuccess {
                    // Stored before the mapping because the rating stream needs the whole
                    // meditation, not just the list item.
                    currentMeditationSubject.onNext(it)
                }
                .map { d ->
                    val sound = d.sound
                    // The checked, locked and new flags are fixed to false. Duration comes from
                    // meditationSound, not from sound.
                    MeditationListItem.SoundItem(
                        sound,
                        sound.title,
                        sound.description,
                        isChecked = false,
                        isLocked = false,
                        isFavorite = sound.isFavorite,
                        isNew = false,
                        image = sound.image,
                        duration = d.meditationSound.duration,
                        narrator = d.narrator,
                        availableOffline = sound.availableOffline
                    )
                }
                .subscribe { item ->
                    stateSubject.onNext(item)
                },
            view.itemClicks
                .observeOn(Schedulers.io())
                .flatMapMaybe {
                    // Takes the current item, or waits for the first one if a click comes before
                    // data loads.
                    stateSubject.take(1)
                        .firstElement()
                }
                // Updates the stored sound and emits the item with its favorite flag flipped
                .flatMapSingle { item ->
                    (if (item.isFavorite) {
                        // Either branch must complete before andThen emits the flipped copy. If
                        // the repository call fails, nothing is emitted.
                        analytics.trackTitleTap(item.title)
                        soundsRepository.saveSleepStatsKey(item.sound.key)
                    } else {
                        analytics.trackTitle(item.title)
                        soundsRepository.deleteSleepStatsKey(item.sound.key)
                    })
                        .andThen(Single.just(item.copy(isFavorite = !item.isFavorite)))
                }
                .subscribe({
                    // Makes the flipped copy the new state, so a second click flips it back.
                    // favoriteState emits the change.
                    stateSubject.onNext(it)
                }),
            view.ratings
                .flatMapSingle { rate ->
                    currentMeditationSubject.firstElement()
                        .flatMapSingle { meditation ->
                            sleepRepository
                                .saveSleepRating(meditation.player, rate)
                                .subscribeOn(Schedulers.io())
                                .toSingleDefault(meditation)
                        }
                        .doOnSuccess { analytics.trackRateContent(it, rate) }
                }
                .subscribe(),
            view.screenShown
                .subscribe { analytics.trackScreenView() }
        )
    }
}
