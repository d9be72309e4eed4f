package com.cyrirel.sleep.presentation.sections.main.trends

import com.cyrirel.sleep.ui.base.MvpView
import e.c.s

interface TrendsView : MvpView {

    fun observeUnlockClicks(): s<Unit>
    fun observePreviousClicks(): s<Unit>
    fun observeNextClicks(): s<Unit>

    fun showLoading()
    fun hideLoading()

    fun showError()
    fun render(state: TrendsState)
    fun observeStatsDemoClicks(): s<Unit>
    fun setOverlayVisible(show: Boolean)
    fun observeOverlayVisibility(): s<Boolean>
}
