/*
 * Attaches the agreement observer to the whole-process lifecycle so it receives process lifecycle
 * events. It then syncs the agreement state once at startup.
 */
package com.cyrirel.sleep.init

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.cyrirel.sleep.initializer.AppInitializer
import com.cyrirel.sleep.presentation.gdpr.AgreementObserver
import javax.inject.Inject

class GdprInitializer @Inject constructor(private val observer: AgreementObserver) : AppInitializer {
    override fun initialize(application: Application) {
        val processLifecycle = ProcessLifecycleOwner.get()
        processLifecycle.lifecycle.addObserver(observer)
        observer.syncAgreement()
    }
}
