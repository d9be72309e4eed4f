/*
 * Turns alarm-screen user actions into analytics events. Each method logs one event through the
 * injected Analytics and keeps no state of its own, converting boolean and numeric inputs to
 * strings first.
 */
package com.cyrirel.sleep.presentation.sections.main.alarms

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.events.AlarmClickChangeStatusEvent
import com.cyrirel.sleep.analytics.events.AlarmClickEditEvent
import com.cyrirel.sleep.analytics.events.AlarmViewMainEvent
import com.cyrirel.sleep.analytics.events.InfoSmartAlarmEvent
import com.cyrirel.sleep.analytics2.booleanUpperName
import javax.inject.Inject

class AlarmAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackAddClicked() {
        analytics.logEvent(AlarmClickEditEvent)
    }

    fun trackEnabledChanged(enabled: Boolean) {
        analytics.logEvent(AlarmClickChangeStatusEvent(enabled.booleanUpperName()))
    }

    fun trackTimeChanged(hour:Int,minute:Int){
        // Hour and minute are written as plain decimal strings with no padding, so 7:05 gives
        // quantity "7" and onCount "5".
        analytics.logEvent(AlarmViewMainEvent(quantity = hour.toString(), onCount = minute.toString()))
    }

    fun trackScreenShown(){
        analytics.logEvent(InfoSmartAlarmEvent("alarm"))
    }
}
