package com.cyrirel.sleep.init

import android.app.Application
import com.cyrirel.sleep.R
import com.google.android.gms.ads.d0.b_2
import com.google.android.gms.ads.d0.c_2
import com.google.android.gms.ads.q

// Registers the configured test devices once the mobile ads SDK has initialized.
internal class AdMobInitListener(private val application: Application) : c_2 {
    override fun a(initializationStatus: b_2) {
        timber.log.Timber.d("MobileAds initialized")
        val ids =
            application.resources.getStringArray(R.array.ad_admob_test_device_ids).asList()
        val configuration = q.a().e()
            .e(ids)
            .a()
        q.c(configuration)
    }
}
