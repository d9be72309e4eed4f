/*
 * Defines the link between the trends presenter and its screen. The view exposes click streams and
 * overlay visibility as Observables, and receives loading, error, overlay and TrendsState render
 * calls.
 */
package com.cyrirel.sleep.presentation.sections.main.trends

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface TrendsView : MvpView {

    fun observeUnlockClicks(): Observable<Unit>
    fun observePreviousClicks(): Observable<Unit>
    fun observeNextClicks(): Observable<Unit>

    fun showLoading()
    fun hideLoading()

    fun showError()
    fun render(state: TrendsState)
    fun observeStatsDemoClicks(): Observable<Unit>
    fun setOverlayVisible(show: Boolean)
    fun observeOverlayVisibility(): Observable<Boolean>
}
