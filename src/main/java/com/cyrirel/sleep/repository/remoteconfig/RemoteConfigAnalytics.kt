/*
 * Copies the fields of an enabled remote config entry into analytics user properties.
 */
package com.cyrirel.sleep.repository.remoteconfig

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.remoteconfig.ConfigEntry
import javax.inject.Inject

class RemoteConfigAnalytics @Inject constructor(private val analytics: Analytics) {

    fun logConfig(config:ConfigEntry) {
        // A disabled entry sets no properties.
        if (!config.isEnabled) return
        config.toMap().forEach { (t, u) -> analytics.setUserProperty(t, u) }
    }

}
