/*
 * Turns FCM data messages into notification requests for the attached view. A parsed push always
 * logs a delivered event. When the app lifecycle is below STARTED, the presenter subscribes to the
 * app mode stream. Each non-Booster emission then logs received and local-push events and, if the
 * message is not blank, asks the view for the matching notification. All subscriptions are held in
 * one CompositeDisposable.
 */
package com.cyrirel.sleep.presentation.fcm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.factory.screen.session.ObserveAppModeUseCase
import com.cyrirel.sleep.ritual.BoosterState
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import timber.log.Timber
import javax.inject.Inject

class NotificationPresenter @Inject constructor(
        private val getAppModeUseCase: ObserveAppModeUseCase,
        private val notificationAnalytics: NotificationAnalytics,
        private val appLifecycleOwner: LifecycleOwner,
        private val analytics: Analytics
) : BasePresenter<NotificationView>() {


    private val compositeDisposable = CompositeDisposable()

    /**
     * Maps the string "type" to a subtype: for example {type=3, title=A, body=B} gives
     * TimeToSleep(A, B). A missing or unknown type gives null, a non-numeric type throws from
     * toInt, and a known type without title or body throws from getValue.
     */
    private fun parsePushData(data: Map<String, String>) = when (data["type"]?.toInt()) {
        PushData.BedTime.TYPE -> PushData.BedTime(title = data.getValue("title"), message = data.getValue("body"))
        PushData.TimeToSleep.TYPE -> PushData.TimeToSleep(title = data.getValue("title"), message = data.getValue("body"))
        else -> null
    }

    private fun handlePushData(data: Map<String, String>) {
        parsePushData(data)?.let { pushData ->
            notificationAnalytics.trackTimeToSleepShown(pushData)
            val state = appLifecycleOwner.lifecycle.currentState
            // STARTED or RESUMED counts as foreground, where no notification is posted; CREATED
            // and below go on to the app mode check.
            val isForeground = state.isAtLeast(Lifecycle.State.STARTED)
            if (isForeground) {
                Timber.d("App is Foreground. BedTimePush not shown. PushData=$pushData")
            } else {
                compositeDisposable.add(getAppModeUseCase.execute()
                        .filter(AppModeFilter)
                        .subscribe({
                            notificationAnalytics.trackPushReceived(pushData)
                            notificationAnalytics.trackSleepPushAction()
                            when (pushData) {
                                is PushData.BedTime -> if (pushData.message.isNotBlank()) {
                                    // If no view is attached the call is skipped, but both
                                    // analytics events above have already been logged.
                                    this.view?.showBedTimeNotification(pushData)
                                }
                                is PushData.TimeToSleep -> if (pushData.message.isNotBlank()) {
                                    this.view?.showTimeToSleepNotification(pushData)
                                }
                            }
                        }, {
                            Timber.e(it)
                        })
                )
            }
        }
    }

    fun handleMessageData(data: Map<String, String>) {
        handlePushData(data)
    }

    fun handleNewToken(token: String) {
        analytics.setPushToken(token)
    }

    // Lets through every app mode except the booster one.
    private object AppModeFilter : Predicate<BoosterState> {
        override fun test(t: BoosterState): Boolean {
            return t !is BoosterState.Booster
        }

    }
}
