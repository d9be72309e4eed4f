package com.cyrirel.sleep.repository.remoteconfig

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.remoteconfig.ConfigEntry

class RemoteConfigAnalytics(private val analytics: Analytics) {

    fun logConfig(config:ConfigEntry) {
        if (!config.isEnabled) return
        config.toMap().forEach { (t, u) -> analytics.setUserProperty(t, u) }
    }

}
