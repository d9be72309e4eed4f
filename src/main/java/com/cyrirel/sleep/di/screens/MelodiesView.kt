package com.cyrirel.sleep.di.screens

import com.cyrirel.sleep.ui.base.MvpView

interface MelodiesView : MvpView {
    fun showState(state: MelodiesState)
    fun scrollToPosition2(position: Int)
    fun showSelectedSound(soundId: Long)
    fun showContent(state: MelodiesState.Content)
    fun showPaywall()

}
