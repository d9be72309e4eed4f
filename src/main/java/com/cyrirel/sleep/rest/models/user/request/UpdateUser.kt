package com.cyrirel.sleep.rest.models.user.request

import json.JsonName

data class UpdateUser(
    @JsonName("onboarding_passed")
    val onboardingPassed: Boolean,
    @JsonName("problems")
    val problems: List<Int>,
    @JsonName("bed_time")
    val bedTime: String,
    @JsonName("wake_time")
    val wakeTime: String,
    @JsonName("tech_trial_time")
    val techTrialTime: Long?
)
