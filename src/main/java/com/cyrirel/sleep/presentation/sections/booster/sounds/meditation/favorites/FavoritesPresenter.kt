/*
 * Turns the shared MeditationsViewModel state into list contents and scroll commands for the
 * favorites view. bind attaches the view and then subscribes two pipelines, whose disposables the
 * base presenter holds. Tab 1 items go to setItems on the UI scheduler. The position of the
 * selected sound goes to scrollToItem. The first state gives an instant jump, and each later
 * stateEvents emission gives a smooth scroll.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.favorites

import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationsState
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationsViewModel
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.flattenItems
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.Observable
import javax.inject.Inject

class FavoritesPresenter @Inject constructor(private val router: MeditationsViewModel) : BasePresenter<FavoritesView>() {

    /**
     * Matches the IndexHolder(1) the fragment injects with. Every read uses tabs[1], so tabs needs
     * at least two entries.
     */
    private val tabIndex: Int = 1

    fun bind(view: FavoritesView) {
        super.attachView(view)
        val listScreenStateStream = router.state
                .map {
                    it.tabs[tabIndex].items
                }
                .observeOn(Schedulers.ui())


        // Position of the selected sound in the flattened list, or -1 when absent
        val scroll : (MeditationsState) -> Int = { state: MeditationsState ->
            flattenItems(state.tabs[tabIndex].items).indexOfFirst {
                // Example: a flattened list [header, sound a, sound b] with soundKey b gives 2. If
                // no id matches, the result is -1, which the filter below drops.
                it is MeditationListItem.SoundItem && it.sound.id == state.soundKey
            }
        }

        // Only the first state is used here, paired with false so the view jumps to the item
        // without animation when it binds.
        val initialScrollItem = router.state.take(1)
                .observeOn(Schedulers.computation())
                .map(scroll)
                .map { Pair(it, false) }

        // Each later state event is paired with true, so scrollToItem animates.
        val scrollItemStream = router.stateEvents
                .observeOn(Schedulers.computation())
                .map(scroll)
                .map { Pair(it, true) }

        disposables.addAll(
                listScreenStateStream.subscribe(view::setItems),
                Observable.merge(initialScrollItem, scrollItemStream)
                        .filter { it.first > -1 }
                        .observeOn(Schedulers.ui())
                        .subscribe {
                            view.scrollToItem(it.first, it.second)
                        }
        )
    }
}
