/*
 * Holds one Variant as the chosen sleep quality.
 */
package com.cyrirel.sleep.alarm

import com.cyrirel.sleep.splash.data.variant.Variant

data class SleepQualityRequest(val sleepQuality: Variant)
