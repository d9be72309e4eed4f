package com.cyrirel.sleep.presentation.sections.morning.alarm.ui

import com.cyrirel.sleep.presentation.ads.mediation.nativeads.NativeAdLoader
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmDismissSource
import com.cyrirel.sleep.presentation.sections.morning.quality.QualitySource
import com.cyrirel.sleep.ui.base.MvpView
import org.threeten.bp.LocalTime

interface AlarmView : MvpView {

    fun showTime(time: LocalTime)

    fun showAd(adLoader: NativeAdLoader)

    fun dismissAlarm(source: AlarmDismissSource)

    fun openMorning(source: QualitySource)
}
