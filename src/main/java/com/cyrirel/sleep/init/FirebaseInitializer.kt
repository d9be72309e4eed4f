/*
 * Initializes the default Firebase app for the process. The performance traces and Crashlytics
 * reporting used elsewhere depend on it.
 */
package com.cyrirel.sleep.init

import android.app.Application
import com.cyrirel.sleep.initializer.AppInitializer
import com.google.firebase.FirebaseApp
import javax.inject.Inject

class FirebaseInitializer @Inject constructor() : AppInitializer {

    override fun initialize(application: Application) {
        timber.log.Timber.d("FirebaseApp.initializeApp")
        FirebaseApp.initializeApp(application)
    }
}
