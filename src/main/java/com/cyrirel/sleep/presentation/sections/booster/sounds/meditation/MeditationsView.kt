package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.ui.base.MvpView
import com.cyrirel.sleep.ui.base.ViewState
import e.c.s

interface MeditationsView : MvpView {

    val lifecycleEvents: s<ViewState>

    fun close()

    val closeClicks: s<Unit>

    fun showLoading()

    fun hideLoading()

    fun showSoundTags(tags: List<String>)

    fun showEmptyState()

    val retryClicks: s<Unit>

    val permissionGranted: s<Boolean>

    companion object Holder {

    }
}
