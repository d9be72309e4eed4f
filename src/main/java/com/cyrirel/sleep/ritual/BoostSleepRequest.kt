package com.cyrirel.sleep.ritual

data class BoostSleepRequest(
    val timeStamp: Long,
    val dateTime: l.c.a.k_2
)
