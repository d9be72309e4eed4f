package com.cyrirel.sleep.presentation.sections.booster.customize

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface BoosterCustomizeView : MvpView {

    fun observeCreate(): Observable<Unit>

    fun observeReady(): Observable<Unit>

    fun observeBackPressed(): Observable<Unit>

    fun observeCloseClicks(): Observable<Unit>

    fun observeSaveClicks(): Observable<Unit>

    fun observeVoiceChecked(): Observable<Boolean>

    fun observeCalmingChecked(): Observable<Boolean>

    fun observeAlarmChecked(): Observable<Boolean>

    fun observeMeditationChecked(): Observable<Boolean>

    fun observeSwitchChecked(): Observable<Boolean>

    fun observeAlarmClicks(): Observable<Unit>

    fun observeMeditationClicks(): Observable<Unit>

    fun observeBreathingClicks(): Observable<Unit>

    fun observeVoiceClicks(): Observable<Unit>

    fun observeCalmingClicks(): Observable<Unit>

    fun observeSettingsChanges(): Observable<Unit>

    fun observeAlarmSetEvents(): Observable<Unit>

    fun openCalmingSounds()

    fun openBreathingSettings()

    fun openMeditations()

    fun openSetAlarm()

    fun showBreathingDialog()

    fun requestRecordingPermission()

    fun render(state: CustomizeState)

    fun close()
}
