package com.cyrirel.sleep.crash

import com.cyrirel.sleep.util.common.error.ErrorCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics

// Sends the app's non-fatal errors to Crashlytics
class CrashReporter : ErrorCallback {

    override fun onError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
