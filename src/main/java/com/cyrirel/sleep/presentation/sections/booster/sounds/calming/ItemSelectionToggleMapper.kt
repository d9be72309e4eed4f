package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * Opens the sleep timer when nothing is playing and the item is not selected yet,
 * otherwise releases the player.
 */
internal class ItemSelectionToggleMapper(
    private val view: CalmingSoundsView
) : Function<CalmingSoundVM.Item, Maybe<out Boolean>> {
    /**
     * Emits the first playing flag itself; if playingChanges ends empty, the Maybe completes empty
     * and neither branch runs.
     */
    override fun apply(item: CalmingSoundVM.Item): Maybe<out Boolean> =
        view.playingChanges().firstElement()
            .subscribeOn(Schedulers.computation())
            .doOnSuccess { playing ->
                if (!playing && !item.isChecked) {
                    view.openSleepTimer()
                } else {
                    // Reached when something is already playing or the item is already checked.
                    view.releasePlayer()
                }
            }
}
