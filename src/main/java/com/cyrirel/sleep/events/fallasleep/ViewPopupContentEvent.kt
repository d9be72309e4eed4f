/*
 * Parameterless singleton event; its positional arguments follow the base order: category, screen,
 * event name, params.
 */
package com.cyrirel.sleep.events.fallasleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

object ViewPopupContentEvent :
    AnalyticsEvent("fall_asleep", "", "view_popup_content", mapOf())
