/*
 * Declares the booster screen's contract with its presenter. Command methods change what the
 * screen shows, and observe methods return Rx Observables of user actions such as step selection,
 * play toggling, refresh clicks, close and exit.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import com.cyrirel.sleep.presentation.sections.main.MainState
import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface BoosterView : MvpView {

    fun clearSelection()

    fun attachRouter(router: MainState)

    fun setupViews()

    fun hideProgress()

    fun showLoading()

    fun navigateBack()

    fun playStepSound()

    fun observeBreathingStep(): Observable<BoosterStepVm>

    fun observePlaying(): Observable<Boolean>

    fun observeBreathingSettings(): Observable<Unit>

    fun observeSelectedStep(): Observable<Int>

    fun observeClose(): Observable<Unit>

    fun observeMeditationStep(): Observable<BoosterStepVm>

    fun observeRefreshClicks(): Observable<BoosterStepVm>

    fun showRefresh()

    fun observeRefreshVisible(): Observable<Boolean>

    fun resetBooster()

    fun observeExit():Observable<Unit>

    /**
     * Receives the step together with the whole active state it came from.
     */
    fun showRefreshTip(step: Pair<Navigation, BoosterServiceState.Active>)
}
