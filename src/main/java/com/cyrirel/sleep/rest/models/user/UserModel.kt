/*
 * Holds a user record whose "device" object Gson parses into a nested DeviceModel. The JSON key
 * "tech_trial_time" fills techTrialStart, so the key decides the mapping, not the property name.
 */
package com.cyrirel.sleep.rest.models.user

import com.google.gson.annotations.SerializedName

data class UserModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("device")
    val deviceModel: DeviceModel,
    @SerializedName("onboarding_passed")
    val onboardingPassed: Boolean,
    @SerializedName("problems")
    val problems: List<Int>,
    @SerializedName("bed_time")
    val bedTime: String?,
    @SerializedName("wake_time")
    val wakeTime: String?,
    @SerializedName("tech_trial_time")
    val techTrialStart: Long?
)
