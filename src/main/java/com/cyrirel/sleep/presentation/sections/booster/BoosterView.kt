package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterState
import com.cyrirel.sleep.presentation.sections.main.MainState
import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.ui.base.MvpView
import e.c.s

interface BoosterView : MvpView {

    fun clearSelection()

    fun attachRouter(router: MainState)

    fun setupViews()

    fun hideProgress()

    fun showLoading()

    fun navigateBack()

    fun playStepSound()

    fun observeBreathingStep(): s<BoosterStepVm>

    fun observePlaying(): s<Boolean>

    fun observeRefreshClicks(): s<Unit>

    fun observeSelectedStep(): s<Int>

    fun observeClose(): s<Unit>

    fun observeMeditationStep(): s<BoosterStepVm>

    fun observeCalmingStep(): s<BoosterStepVm>

    fun showRefresh()

    fun observeRefreshVisible(): s<Boolean>

    fun resetBooster()

    fun observeExit():s<Unit>

    fun showStep(state: Pair<Navigation, BoosterState.Active>?)
}
