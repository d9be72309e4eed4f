package com.cyrirel.sleep.init

import android.app.Application
import b.a.a.d_2
import com.cyrirel.sleep.R
import com.cyrirel.sleep.initializer.AppInitializer

class AmplitudeInitializer : AppInitializer {
    override fun initialize(application: Application) {
        d_2.a().u(application, application.getString(R.string.amplitude_api_key))
        d_2.a().p0()
    }
}
