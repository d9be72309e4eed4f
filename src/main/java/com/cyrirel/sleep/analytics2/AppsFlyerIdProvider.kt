/*
 * Exposes the AppsFlyer UID as the Identifiable id, asking the library again on every read instead
 * of caching it.
 */
package com.cyrirel.sleep.analytics2

import android.content.Context
import com.cyrirel.sleep.util.common.callback.Identifiable
import com.appsflyer.AppsFlyerLib

class AppsFlyerIdProvider(
        private val appsflyerLib: AppsFlyerLib,
        private val context: Context
) : Identifiable {
    override val id: String?
        get() = appsflyerLib.getAppsFlyerUID(context)
}
