package com.cyrirel.sleep.alarm

import com.cyrirel.sleep.domain.models.sleep.quality.SleepQuality

data class SleepQualityRequest(val sleepQuality: SleepQuality)
