/*
 * Abstracts sending a sleep quality report as a Completable that finishes when the send does.
 */
package com.cyrirel.sleep.alarm2

import com.cyrirel.sleep.api.models.quality.QualityRestRequest
import io.reactivex.Completable

interface AlarmRemoteSource {

    fun send(request: QualityRestRequest): Completable

}
