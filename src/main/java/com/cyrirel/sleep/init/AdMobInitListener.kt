/*
 * Runs when the AdMob SDK finishes initializing and marks the device ids from the app's resource
 * array as test devices.
 */
package com.cyrirel.sleep.init

import android.app.Application
import com.cyrirel.sleep.R
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

// Registers the configured test devices once the mobile ads SDK has initialized.
internal class AdMobInitListener(private val application: Application) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        timber.log.Timber.d("MobileAds initialized")
        val ids =
            application.resources.getStringArray(R.array.ad_admob_test_device_ids).asList()
        // Starts from the current request configuration, so settings already on it are kept and
        // only the test device ids are replaced.
        val configuration = MobileAds.getRequestConfiguration().toBuilder()
            .setTestDeviceIds(ids)
            .build()
        MobileAds.setRequestConfiguration(configuration)
    }
}
