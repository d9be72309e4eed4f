/*
 * Contract the presenter drives: three streams it subscribes to for ad requests, clicks and
 * subscription results, and the callbacks it answers with.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded

import com.cyrirel.sleep.ads.interstitial.cache.LoadedAd
import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface UnlockView : MvpView {
    fun watchAdClicks(): Observable<Unit>
    fun subscriptionResults(): Observable<Unit>
    fun tempUnlockClicks(): Observable<Unit>
    fun onNotNow()

    fun showAd(ad: LoadedAd)
    fun close()
    fun onUnlock()

    fun showLoading(show: Boolean)
}
