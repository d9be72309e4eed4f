/*
 * Base shape of an analytics event: category, screen, event name and string parameters.
 */
package com.cyrirel.sleep.analytics

open class AnalyticsEvent(val categoryName: String, val screenName: String, val eventName: String, val params: Map<String, String>)
