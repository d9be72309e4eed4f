/*
 * Sets up process-wide RxJava behaviour at startup: assembly tracking, a global error handler and
 * the scheduler provider behind AppSchedulers.
 */
package com.cyrirel.sleep.init

import android.app.Application
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.initializer.AppInitializer
import com.cyrirel.sleep.rx.SchedulerProviderImpl
import javax.inject.Inject

class ErrorHandlingInitializer @Inject constructor() : AppInitializer {

    override fun initialize(application: Application) {
        // Assembly tracking is enabled first, so Rx chains built afterward record where they were
        // assembled, and that location is attached to the errors they raise.
        logging()
        registerRxErrorHandler()
        setupSchedulersProvider()
    }

    private fun setupSchedulersProvider() {
        Schedulers.setProvider(SchedulerProviderImpl())
    }

    private fun registerRxErrorHandler() {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(RxErrorHandler.instance)
    }

    private fun logging() {
        hu.akarnokd.rxjava2.debug.RxJavaAssemblyTracking.enable()
    }
}
