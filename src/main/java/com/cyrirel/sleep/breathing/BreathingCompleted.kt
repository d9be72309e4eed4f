/*
 * Holds the completed stage's duration, one term of BreathingConfig.duration.
 */
package com.cyrirel.sleep.breathing

data class BreathingCompleted(val duration: Long)
