package com.cyrirel.sleep.rest.models.user

import json.JsonName

data class UserModel(
    @JsonName("id")
    val id: Long,
    @JsonName("device")
    val deviceModel: DeviceModel,
    @JsonName("onboarding_passed")
    val onboardingPassed: Boolean,
    @JsonName("problems")
    val problems: List<Int>,
    @JsonName("bed_time")
    val bedTime: String?,
    @JsonName("wake_time")
    val wakeTime: String?,
    @JsonName("tech_trial_time")
    val techTrialStart: Long?
)
