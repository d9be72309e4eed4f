/*
 * Maps a sound item to the view's first permission value, moved to the computation scheduler, and
 * updates the view before passing that value on unchanged.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem.SoundItem
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

internal class ItemCheckMapper(
    private val view: MeditationsView
) : Function<SoundItem, MaybeSource<out Boolean>> {
    override fun apply(item: SoundItem) =
        view.permissionGranted
            .firstElement()
            .observeOn(Schedulers.computation())
            .doOnSuccess {
                // Example: denied permission with an offline item hides loading; any other pairing
                // shows the empty state.
                if (it || !item.availableOffline) {
                    view.showEmptyState()
                } else {
                    view.hideLoading()
                }
            }
}
