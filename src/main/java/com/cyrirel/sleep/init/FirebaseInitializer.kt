package com.cyrirel.sleep.init

import android.app.Application
import com.cyrirel.sleep.initializer.AppInitializer
import com.google.firebase.FirebaseApp

internal class FirebaseInitializer : AppInitializer {

    override fun initialize(application: Application) {
        n.a.a.a("FirebaseApp.initializeApp")
        FirebaseApp.initializeApp(application)
    }
}
