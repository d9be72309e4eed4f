package com.cyrirel.sleep.stats

import l.c.a.h_2
import l.c.a.k_2

data class SleepSchedule(
    val bedTime: h_2,
    val wakeTime: h_2,
    val editTime: k_2
)
