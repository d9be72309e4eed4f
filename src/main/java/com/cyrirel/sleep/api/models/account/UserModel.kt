/*
 * User record returned by updateUser and parsed by Gson through the SerializedName keys; it nests
 * a DeviceModel under "device", and techTrialStart reads the key tech_trial_time.
 */
package com.cyrirel.sleep.api.models.account

import com.google.gson.annotations.SerializedName

data class UserModel(
    @SerializedName("id") var id: Long,
    @SerializedName("device") var deviceModel: DeviceModel?,
    @SerializedName("onboarding_passed") var onboardingPassed: Boolean,

    @SerializedName("problems") var problems: List<Int>?,

    @SerializedName("bed_time") var bedTime: String?,
    @SerializedName("wake_time") var wakeTime: String?,
    @SerializedName("tech_trial_time") var techTrialStart: Long?
)
