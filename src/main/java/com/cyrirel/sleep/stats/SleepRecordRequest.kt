package com.cyrirel.sleep.stats

import l.c.a.k_2

data class SleepRecordRequest(
    val time: k_2,
    val appVersion: String
)
