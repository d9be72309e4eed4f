/*
 * Declares a Boolean query and a Completable setter, both asynchronous RxJava types.
 */
package com.cyrirel.sleep.data.repository

import io.reactivex.Completable
import io.reactivex.Single

interface HeartRateSettings {

    fun shouldShowNewFeature(): Single<Boolean>

    fun setNewFeatureShown(): Completable

}
