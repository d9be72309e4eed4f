package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * Opens the sleep timer when nothing is playing and the item is not selected yet,
 * then passes the item on.
 */
internal class ItemSelectionMapper(
    private val view: CalmingSoundsView
) : Function<CalmingSoundVM.Item, Maybe<out CalmingSoundVM.Item>> {
    /**
     * firstElement takes one playing flag and then completes; if playingChanges ends empty, the
     * Maybe completes without the item.
     */
    override fun apply(item: CalmingSoundVM.Item): Maybe<out CalmingSoundVM.Item> =
        view.playingChanges().firstElement()
            .subscribeOn(Schedulers.computation())
            .doOnSuccess { playing ->
                if (!playing && !item.isChecked) {
                    // The item is passed on whether or not the timer opened.
                    view.openSleepTimer()
                }
            }
            .map(ConstantItemMapper(item))
}
