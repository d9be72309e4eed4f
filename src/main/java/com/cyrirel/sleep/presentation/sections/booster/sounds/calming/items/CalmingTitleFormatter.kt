/*
 * Feeds one tab's sounds to its view. It maps the shared state to the tab at its injected
 * position, passes on only lists that differ from the last one, and delivers them on the main
 * thread.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items

import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsComponent
import com.cyrirel.sleep.ui.base.BasePresenter
import javax.inject.Inject

class CalmingTitleFormatter @Inject constructor(private val router: CalmingSoundsComponent, private val position: Int) :
    BasePresenter<FavoritesView>() {

    override fun attachView(view: FavoritesView) {
        super.attachView(view)
        disposables.add(
            router.stateSubject.map { it.soundTabs[position].items }
                .distinctUntilChanged()
                .observeOn(AppSchedulers.mainThread())
                .subscribe { view.showSounds(it) }
        )
    }
}
