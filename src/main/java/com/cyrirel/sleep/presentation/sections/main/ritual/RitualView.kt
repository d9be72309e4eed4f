/*
 * Declares the contract between the ritual screen and its presenter. The get... methods expose
 * user input as RxJava Observables. The other methods are commands the presenter calls: render a
 * StartSleepState, open other screens, show sheets and offers, and handle the record-audio
 * permission.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.cache.CacheDuration
import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface RitualView : MvpView {

    fun emitReadyToCommand(): Observable<Unit>

    fun render(state: StartSleepState)

    fun getStartButtonClicks(): Observable<Unit>

    fun getAlarmClicks(): Observable<Unit>

    fun openAlarm()

    /**
     * Each checked-change stream emits a Boolean per change, matching the Boolean parameter of the
     * same-named with...Enabled method on StartSleepState.
     */
    fun getBreathingCheckedChanges(): Observable<Boolean>

    fun getMeditationCheckedChanges(): Observable<Boolean>

    fun getCalmingCheckedChanges(): Observable<Boolean>

    fun getVoiceCheckedChanges(): Observable<Boolean>

    fun getAlarmCheckedChanges(): Observable<Boolean>

    fun getBreathingClicks(): Observable<Unit>

    fun openBreathing()

    fun getCalmingClicks(): Observable<Unit>

    fun openCalmingSounds()

    fun getMeditationClicks(): Observable<Unit>

    fun openMeditations()

    fun getVoiceClicks(): Observable<Unit>

    fun getAlarmResults(): Observable<Unit>

    fun showInfoSheet()

    fun hasRecordAudioPermission(): Boolean

    fun requestPermissionPlease()

    fun renderSubscription(subscriptionState: SubscriptionState)

    fun showOffer(offer: CacheDuration)

    fun getOfferClicks(): Observable<CacheDuration>

    fun getTechTrialClicks(): Observable<Unit>

    fun openBooster()

    fun onBoosterClosed()

    fun showTimeLeft(seconds: Int)

    fun animateStartButton(enabled: Boolean)
}
