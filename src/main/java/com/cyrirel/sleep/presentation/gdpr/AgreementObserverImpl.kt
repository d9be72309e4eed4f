/*
 * Keeps an analytics callback in step with the user's agreement state. On ON_CREATE it subscribes
 * to the repository's profileName stream and reduces each value to whether it is
 * AgreementResult.Accepted. It saves that flag to SettingsStore and starts or stops the callback
 * to match. ON_DESTROY disposes the subscription. syncAgreement reapplies the saved flag without
 * waiting for the stream.
 */
package com.cyrirel.sleep.presentation.gdpr

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.cyrirel.sleep.util.common.callback.PlaybackCallback
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.api.AgreementResult
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AgreementObserverImpl @Inject constructor(private val userRepository: SleepProfileRepository,
                            private val analyticsController: PlaybackCallback,
                            private val preferences: SettingsStore) :
        AgreementObserver {

    private var disposable: Disposable? = null

    override fun syncAgreement() {
        val current = preferences.termsAccepted
        applyAgreement(current)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun appCreated() {
        timber.log.Timber.d("appCreated")
        // Only changes pass distinctUntilChanged, so repeated Accepted values do not call onStart
        // again; the first value always passes.
        disposable = userRepository
                .profileName
                .map { it is AgreementResult.Accepted }
                .distinctUntilChanged()
                .observeOn(AppSchedulers.computation())
                .subscribe({
                    preferences.termsAccepted = it
                    applyAgreement(it)
                    timber.log.Timber.d("agreement changed $it")
                }, {
                    val current = preferences.termsAccepted
                    applyAgreement(current)
                    FirebaseCrashlytics.getInstance().recordException(it)
                    timber.log.Timber.e(it)
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun appDestroyed() {
        disposable?.dispose()
    }

    private fun applyAgreement(enable: Boolean) {
        if (enable) {
            analyticsController.onStart()
        } else if (!enable) {
            analyticsController.onStop()
        }
    }
}
