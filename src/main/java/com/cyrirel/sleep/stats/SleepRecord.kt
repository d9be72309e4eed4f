package com.cyrirel.sleep.stats

import l.c.a.k_2

data class SleepRecord(
    val start: k_2?,
    val end: k_2?
)
