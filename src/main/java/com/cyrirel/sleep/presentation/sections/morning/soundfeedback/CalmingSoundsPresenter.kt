/*
 * Drives one calming-sound item on a screen by keeping the current item in a BehaviorSubject. On
 * attach it loads the selected sleep sound into that subject. On each like click or rating it
 * reads the latest item, runs the matching repository update and analytics call, and for likes
 * pushes a copy with isFavorite flipped back into the subject. The four subscriptions are added to
 * disposables.
 */
package com.cyrirel.sleep.presentation.sections.morning.soundfeedback

import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.factory.screen.report.HomeDataProvider
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class CalmingSoundsPresenter @Inject constructor(
    private val getBoosterDataUseCase: HomeDataProvider,
    private val soundsRepository: SleepStatsRepository,
    private val analytics: SoundFeedbackAnalytics,
    private val sleepRepository: SleepRecordRepository
) : BasePresenter<CalmingSoundsView>() {

    /**
     * Holds the latest item. Readers get its current value, or wait for the first load if no value
     * exists yet.
     */
    private val stateSubject: BehaviorSubject<CalmingSoundVM.Item> = BehaviorSubject.create()

    val state: Observable<CalmingSoundVM.Item> = stateSubject
    /**
     * Emits only when isFavorite differs from the previous emission. A change from false to true
     * passes, but further items with the same flag are dropped.
     */
    val distinctState: Observable<CalmingSoundVM.Item> =
        state.distinctUntilChanged { item -> item.isFavorite }

    override fun attachView(view: CalmingSoundsView) {
        super.attachView(view)


        val initialState: Single<CalmingSoundVM.Item> = getBoosterDataUseCase.getBoosterData()
            .map { result -> result.selectedSleepSound }
            .map { sound ->
                CalmingSoundVM.Item(
                    id = sound.id,
                    title = sound.title,
                    description = sound.description,
                    url = sound.url,
                    isPlaying = false,
                    isLoading = false,
                    isFavorite = sound.isFavorite,
                    isCalming = false,
                    image = sound.image,
                    isSelected = false,
                    availableOffline = sound.availableOffline
                )
            }

        // Each click reads the current item. With isFavorite false it calls updateSleepStatsTime
        // and emits the item with isFavorite true, so the next click takes the other branch and
        // calls deleteSleepStats.
        val likeEvents = view.onItemClicks()
            .observeOn(AppSchedulers.io())
            .flatMapMaybe {
                stateSubject.take(1).firstElement()
            }
            .flatMapSingle { item ->
                val observable: Completable = if (item.isFavorite) {
                    analytics.trackSoundLiked(item.analyticsName)
                    soundsRepository.deleteSleepStats(item.id)
                } else {
                    analytics.trackSoundShown(item.analyticsName)
                    soundsRepository.updateSleepStatsTime(item.id)
                }
                // The toggled copy is emitted only after the repository Completable completes.
                observable
                    .andThen(Single.just(item.copy(isFavorite = !item.isFavorite)))
            }

        // A rating saves the rate against the current item's id and logs analytics, but it is not
        // fed back into stateSubject, so the state stays unchanged.
        val ratingEvens = view.onRateSelected()
            .flatMapSingle { rate ->
                stateSubject.firstElement().flatMapSingle { item ->
                    sleepRepository.updateSleepDuration(item.id, rate)
                        .subscribeOn(AppSchedulers.io())
                        .toSingleDefault(item)
                }.doOnSuccess { item ->
                    analytics.trackSoundRated(item.analyticsName, rate)
                }
            }
            .subscribe()

        disposables.addAll(
            initialState.subscribe(stateSubject::onNext),
            likeEvents.subscribe(stateSubject::onNext),
            ratingEvens,
            view.onDismissClicks().subscribe {
                analytics.trackSkipped()
            }
        )
    }
}
