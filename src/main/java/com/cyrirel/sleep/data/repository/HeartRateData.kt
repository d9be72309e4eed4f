/*
 * Bundles a support flag, a nullable latest HeartRate and an Int avg.
 */
package com.cyrirel.sleep.data.repository

data class HeartRateData(
    val hrSupported: Boolean,
    val latest: HeartRate?,
    val avg: Int
)
