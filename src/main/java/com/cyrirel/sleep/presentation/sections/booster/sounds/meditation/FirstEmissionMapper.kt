/*
 * Ignores the incoming integer and yields one state from the shared BehaviorSubject: the value it
 * holds now, or else the next one pushed.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

internal class FirstEmissionMapper(
    private val subject: BehaviorSubject<MeditationsState>
) : Function<Int, MaybeSource<out MeditationsState>> {
    override fun apply(value: Int): MaybeSource<out MeditationsState> {
        return subject.take(1).firstElement()
    }
}
