/*
 * Contract the splash presenter drives: one navigation method per destination, plus
 * videoCompleted, whose first emission ends the intro wait.
 */
package com.cyrirel.sleep.presentation.sections.splash

import com.cyrirel.sleep.presentation.sections.main.MainState
import com.cyrirel.sleep.ui.base.MvpView

import io.reactivex.Observable

interface SplashView : MvpView {

    fun showOnboarding()

    fun showPaywall()

    fun showCustomize(source: MainState?)

    fun showAuth()

    fun showMain(state: MainState)

    val videoCompleted: Observable<Unit>

}
