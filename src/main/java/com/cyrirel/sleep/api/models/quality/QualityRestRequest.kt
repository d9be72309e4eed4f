/*
 * Body for sendSleepQuality, serialized as a single JSON "type" number.
 */
package com.cyrirel.sleep.api.models.quality

import com.google.gson.annotations.SerializedName

data class QualityRestRequest(
    @SerializedName("type") val type: Long
)
