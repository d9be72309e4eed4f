/*
 * Screen callbacks the presenter invokes: render state, scroll, report a chosen sound and show the
 * paywall.
 */
package com.cyrirel.sleep.di.screens

import com.cyrirel.sleep.ui.base.MvpView

interface MelodiesView : MvpView {
    fun showState(state: MelodySelectState)
    fun scrollToPosition2(position: Int)
    fun showSelectedSound(soundId: Long)
    fun showContent(state: MelodySelectState.Content)
    fun showPaywall()

}
