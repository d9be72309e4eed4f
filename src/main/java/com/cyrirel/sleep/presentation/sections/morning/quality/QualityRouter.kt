/*
 * Application-wide singleton that holds the current MorningActivity and three event subjects.
 * QualityPresenter subscribes to next, alarm and close to change what the quality screen shows.
 */
package com.cyrirel.sleep.presentation.sections.morning.quality

import com.cyrirel.sleep.ui.base.ActivityHolder
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QualityRouter @Inject constructor() : ActivityHolder<MorningActivity> {

    val nextSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()

    val alarmSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()

    val closeSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()

    override var activity: MorningActivity? = null

    fun getOrNull(): MorningActivity? {
        return activity
    }
}
