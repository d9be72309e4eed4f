/*
 * Request body that serializes a numeric quality type under the JSON key "type".
 */
package com.cyrirel.sleep.rest.models.alarm

import com.google.gson.annotations.SerializedName

data class QualityRestRequest(@SerializedName("type") val type: Long)
