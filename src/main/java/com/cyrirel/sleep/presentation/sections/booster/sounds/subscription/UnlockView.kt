/*
 * Contract between the unlock dialog and its presenter: four event streams go to the presenter,
 * and closeDialog is the one command back.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.subscription

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface UnlockView : MvpView {
    fun tempUnlockClicks(): Observable<Unit>
    fun unlockClicks(): Observable<Unit>
    fun tempUnlockEvents(): Observable<Unit>
    fun purchaseSuccesses(): Observable<Unit>

    fun closeDialog()
}
