package com.cyrirel.sleep.data.repository

import e.c.b_2
import io.reactivex.Single

interface HeartRateSettings {

    val isEnabled: Single<Boolean>

    fun enable(): b_2

}
