/*
 * Holds the finishing stage's duration, one term of BreathingConfig.duration.
 */
package com.cyrirel.sleep.breathing

data class BreathingFinishing(val duration: Long)
