package com.cyrirel.sleep.init

import android.app.Application
import com.cyrirel.sleep.initializer.AppInitializer

class NoOpInitializer : AppInitializer {
    override fun initialize(application: Application) {
        // no-op
    }
}
