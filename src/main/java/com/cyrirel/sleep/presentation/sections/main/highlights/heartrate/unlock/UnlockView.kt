package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.unlock

import com.cyrirel.sleep.ads.interstitial.cache.LoadedAd
import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface UnlockView : MvpView {
    fun observeShown(): Observable<Unit>
    fun observeSubscriptionResults(): Observable<Unit>
    fun observeTempUnlockClicks(): Observable<Unit>

    fun setLoadingVisible(visible: Boolean)
    fun closeAfterUnlock()
    fun showAd(ad: LoadedAd)
}
