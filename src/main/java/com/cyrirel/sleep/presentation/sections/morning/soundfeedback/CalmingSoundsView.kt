/*
 * Screen contract supplying the presenter's input streams: chosen rating values, item clicks and
 * dismiss clicks.
 */
package com.cyrirel.sleep.presentation.sections.morning.soundfeedback

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface CalmingSoundsView : MvpView {
    fun onRateSelected(): Observable<Int>
    fun onItemClicks(): Observable<Unit>
    fun onDismissClicks(): Observable<Unit>
}
