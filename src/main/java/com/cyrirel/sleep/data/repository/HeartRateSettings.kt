package com.cyrirel.sleep.data.repository

import io.reactivex.Completable
import io.reactivex.Single

interface HeartRateSettings {

    val isEnabled: Single<Boolean>

    fun enable(): Completable

}
