package com.cyrirel.sleep.presentation.sections.morning.alarm.ui

import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.NativeAdLoader
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmDismissSource
import com.cyrirel.sleep.presentation.sections.morning.quality.QualitySource
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.Flowable
import org.threeten.bp.LocalTime
import timber.log.Timber

// Ringing alarm screen: shows the clock, an ad for free users, and stops the alarm.
class AlarmPresenter(
    private val timeTicker: Flowable<Long>,
    private val subscriptionsRepository: SleepSettingsStore,
    private val adLoader: NativeAdLoader,
    private val alarmType: AlarmType,
    private val alarmId: Long,
    private val isEnabled: Boolean
) : BasePresenter<AlarmView>() {

    private var adShown = false

    override fun attachView(view: AlarmView) {
        super.attachView(view)
        view.showTime(LocalTime.now())
        disposables.addAll(
            timeTicker.subscribe { this.view?.showTime(LocalTime.now()) },
            subscriptionsRepository.getSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe({ state ->
                    if (!state.hasPurchasablePurchase()) {
                        adShown = true
                        this.view?.showAd(adLoader)
                    }
                }, { Timber.e(it) })
        )
    }

    fun onStopClicked() {
        if (adShown) {
            // The service leaves the navigation to this screen when an ad was shown
            view?.dismissAlarm(AlarmDismissSource.ALARM_SCREEN_AD)
            view?.openMorning(QualitySource.AlarmSource(alarmType, alarmId, isEnabled))
        } else {
            view?.dismissAlarm(AlarmDismissSource.ALARM_SCREEN)
        }
    }
}
