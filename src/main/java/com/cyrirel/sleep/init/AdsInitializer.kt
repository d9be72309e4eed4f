/*
 * Starts both ad SDKs at app startup. AdMob's completion is handled asynchronously by
 * AdMobInitListener, which then applies the test device settings.
 */
package com.cyrirel.sleep.init

import android.app.Application
import com.cyrirel.sleep.initializer.AppInitializer
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import javax.inject.Inject

class AdsInitializer @Inject constructor() : AppInitializer {

    override fun initialize(application: Application) {
        AudienceNetworkAds.initialize(application)
        MobileAds.initialize(application, AdMobInitListener(application))
    }


}
