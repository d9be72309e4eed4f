/*
 * Links one tab's MeditationsView to the shared MeditationsViewModel streams. attach stores the
 * view and then subscribes four streams: this tab's flattened items, scroll requests for this tab,
 * scrolling to the current sound, and back clicks that trigger a visibility check. Every result
 * reaches the view on the ui scheduler.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationsState
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationsViewModel
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MeditationsPresenter @Inject constructor(
    private val router: MeditationsViewModel,
    private val tabPosition: Int
) : BasePresenter<MeditationsView>() {


    fun attach(view: MeditationsView) {
        super.attachView(view)

        // Gives the flattened index of the SoundItem whose key equals state.soundKey, or -1 if
        // none; if it is at index 3, the result is 3.
        val indexOfSoundKey: (MeditationsState) -> Int = { state ->
            state.tabs[tabPosition].items.flattenItems()
                .indexOfFirst { it is MeditationListItem.SoundItem && it.sound.key == state.soundKey }
        }


        // Each subscription is added to `disposables` after attachView.
        disposables.addAll(
            router.state
                .map { it.tabs[tabPosition].items.flattenItems() }
                .observeOn(Schedulers.ui())
                .subscribe(view::setItems),

            router.scrollPositions
                .filter { it.first == tabPosition }
                .delay(100, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(Schedulers.ui())
                .subscribe { view.smoothScrollTo(it.second) },

            // Jump to the current sound on the first state, scroll smoothly on later changes
            Observable.merge(
                router.state.take(1).observeOn(Schedulers.computation()).map(indexOfSoundKey).map { it to false },
                router.stateEvents.observeOn(Schedulers.computation()).map(indexOfSoundKey).map { it to true }
            )
                .filter { it.first > -1 }
                .observeOn(Schedulers.ui())
                .subscribe { view.scrollTo(it.first, it.second) },

            router.backClicks
                .observeOn(Schedulers.ui())
                .subscribe {
                    // Asks the view for a delayed visible-items report.
                    view.scheduleScrollCheck()
                }
        )

    }
}
