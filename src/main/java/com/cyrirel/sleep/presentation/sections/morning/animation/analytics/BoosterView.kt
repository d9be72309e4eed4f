/*
 * Streams of view events (clicks, screen shows and ratings) that the presenter subscribes to on
 * attach.
 */
package com.cyrirel.sleep.presentation.sections.morning.animation.analytics

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface BoosterView : MvpView {

    val itemClicks: Observable<Unit>
    val screenShown: Observable<Unit>
    val ratings: Observable<Int>

}
