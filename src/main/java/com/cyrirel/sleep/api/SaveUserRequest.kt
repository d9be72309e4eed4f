package com.cyrirel.sleep.api

import l.c.a.h_2
import l.c.a.k_2

data class SaveUserRequest(
        val onboardingPassed: Boolean,
        val selectedProblems: List<Problem>,
        val bedTime: h_2,
        val wakeTime: h_2,
        val soundId: Long? = null,
        val time: k_2
)
