package com.cyrirel.sleep.presentation.sections.main.ritual

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.cache.CacheDuration
import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface RitualView : MvpView {

    fun hideSpecialOffer();

    fun startClicks(): Observable<Unit>

    fun breathingToggles(): Observable<Boolean>

    fun showEvening()

    fun voiceToggles(): Observable<Boolean>

    fun showSpecialOffer(offer: CacheDuration)

    fun meditationToggles(): Observable<Boolean>

    fun currentMeditationClicks(): Observable<Unit>

    fun show(state: StartSleepState)

    fun calmingToggles(): Observable<Boolean>

    fun showSubscription(state: SubscriptionState)

    fun previewClicks(): Observable<Unit>

    fun alarmClicks(): Observable<Unit>

    fun hasAlarmPermission(): Boolean

    fun showNight()

    fun showVoicePopup()

    fun meditationClicks(): Observable<Unit>

    fun requestAlarmPermission()

    fun openAlarmSettings()

    fun specialOfferClicks(): Observable<CacheDuration>

    fun startRitual()

    fun showStep(step: Int)

    fun calmingClicks(): Observable<Unit>

    fun sleepSoundClicks(): Observable<Unit>

    fun showAlarmPermissionRationale()

    fun setVoiceEnabled(enabled: Boolean)

    fun onBackClicks(): Observable<Unit>

    fun voiceInfoClicks(): Observable<Unit>

    fun sleepSoundToggles(): Observable<Boolean>
}
