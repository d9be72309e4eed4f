/*
 * Sets up the shared analytics client with the API key from string resources. It then enables
 * foreground tracking on that same, already initialized instance.
 */
package com.cyrirel.sleep.init

import android.app.Application
import com.amplitude.api.Amplitude
import com.cyrirel.sleep.R
import com.cyrirel.sleep.initializer.AppInitializer
import javax.inject.Inject

class AmplitudeInitializer @Inject constructor() : AppInitializer {
    override fun initialize(application: Application) {
        Amplitude.getInstance().initialize(application, application.getString(R.string.amplitude_api_key))
        Amplitude.getInstance().enableForegroundTracking(application)
    }
}
