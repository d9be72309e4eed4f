/*
 * Configures the attribution SDK's shared instance and starts it with the injected conversion
 * listener, which receives the attribution results.
 */
package com.cyrirel.sleep.init

import android.app.Application
import com.cyrirel.sleep.initializer.AppInitializer
import com.cyrirel.sleep.analytics2.AppsFlyerAttributionListener
import com.appsflyer.AppsFlyerLib
import javax.inject.Inject

class AppsFlyerInitializer @Inject constructor(private val conversionListener: AppsFlyerAttributionListener) :
    AppInitializer {
    override fun initialize(application: Application) {
        // The collection flags are applied before init, so they are in place when the SDK starts.
        val appsFlyer = AppsFlyerLib.getInstance().apply {
            setCollectIMEI(true)
            setCollectAndroidID(true)
        }

        appsFlyer.init(
            "YOUR_APPSFLYER_DEV_KEY",
            conversionListener,
            application
        )

        appsFlyer.setDebugLog(false)
    }
}
