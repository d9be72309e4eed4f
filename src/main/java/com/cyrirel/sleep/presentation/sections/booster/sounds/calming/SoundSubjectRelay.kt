/*
 * Emits every CalmingSoundData it receives on the wrapped BehaviorSubject, replacing the value
 * that subject holds for future subscribers.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.ritual.CalmingSoundData
import io.reactivex.subjects.BehaviorSubject

internal class SoundSubjectRelay(private val subject: BehaviorSubject<CalmingSoundData>) : (CalmingSoundData) -> Unit {

    override fun invoke(p1: CalmingSoundData) {
        subject.onNext(p1)
    }

}
