/*
 * Contract for the meditation screen: the presenter drives the loading, tag, empty-state and close
 * output through the methods, and reads close, retry, permission and lifecycle input from the
 * exposed Observables.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.ui.base.MvpView
import com.cyrirel.sleep.ui.base.CloseViewAction
import io.reactivex.Observable

interface MeditationsView : MvpView {

    val lifecycleEvents: Observable<CloseViewAction>

    fun close()

    val closeClicks: Observable<Unit>

    fun showLoading()

    fun hideLoading()

    fun showSoundTags(tags: List<String>)

    fun showEmptyState()

    val retryClicks: Observable<Unit>

    val permissionGranted: Observable<Boolean>

    companion object Holder {

    }
}
