package com.cyrirel.sleep.presentation.sections.main.ritual

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.cache.CacheDuration
import com.cyrirel.sleep.ui.base.MvpView
import e.c.s

interface RitualView : MvpView {

    fun hideSpecialOffer();

    fun startClicks(): s<Unit>

    fun breathingToggles(): s<Boolean>

    fun showEvening()

    fun voiceToggles(): s<Boolean>

    fun showSpecialOffer(offer: CacheDuration)

    fun meditationToggles(): s<Boolean>

    fun currentMeditationClicks(): s<Unit>

    fun show(state: StartSleepState)

    fun calmingToggles(): s<Boolean>

    fun showSubscription(state: SubscriptionState)

    fun previewClicks(): s<Unit>

    fun alarmClicks(): s<Unit>

    fun hasAlarmPermission(): Boolean

    fun showNight()

    fun showVoicePopup()

    fun meditationClicks(): s<Unit>

    fun requestAlarmPermission()

    fun openAlarmSettings()

    fun specialOfferClicks(): s<CacheDuration>

    fun startRitual()

    fun showStep(step: Int)

    fun calmingClicks(): s<Unit>

    fun sleepSoundClicks(): s<Unit>

    fun showAlarmPermissionRationale()

    fun setVoiceEnabled(enabled: Boolean)

    fun onBackClicks(): s<Unit>

    fun voiceInfoClicks(): s<Unit>

    fun sleepSoundToggles(): s<Boolean>
}
