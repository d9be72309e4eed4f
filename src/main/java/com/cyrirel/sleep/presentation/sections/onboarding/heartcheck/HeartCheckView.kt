/*
 * Click streams the presenter subscribes to once, on attach; implementations may add side effects.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.heartcheck

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface HeartCheckView : MvpView {

    fun nextClicks(): Observable<Unit>

    fun laterClicks(): Observable<Unit>

}
