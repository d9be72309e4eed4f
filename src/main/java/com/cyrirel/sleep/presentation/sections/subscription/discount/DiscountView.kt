/*
 * Contract for the discount screen: four event streams the presenter subscribes to, plus commands
 * to show remaining seconds, open the paywall, close, or dismiss the prompt.
 */
package com.cyrirel.sleep.presentation.sections.subscription.discount

import com.cyrirel.sleep.ui.base.MvpView
import com.cyrirel.sleep.ui.base.CloseViewAction
import io.reactivex.Observable

interface DiscountView: MvpView {

    fun closeClicks(): Observable<Unit>

    fun purchaseClicks(): Observable<Unit>

    fun purchaseResults(): Observable<CloseViewAction>

    fun backClicks(): Observable<Unit>

    fun showCountdown(seconds: Int)

    fun openPaywall()

    fun close()

    fun dismissPrompt()
}
