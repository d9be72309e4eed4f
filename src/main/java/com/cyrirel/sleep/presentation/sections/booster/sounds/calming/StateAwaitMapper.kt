/*
 * Ignores the incoming Int and yields the subject's first state. That is the current value if one
 * is present, otherwise the next value emitted.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import io.reactivex.Maybe
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject

internal class StateAwaitMapper(private val subject: BehaviorSubject<CalmingSoundsState>) : Function<Int, Maybe<out CalmingSoundsState>> {
    override fun apply(it: Int): Maybe<out CalmingSoundsState> =
        subject.take(1L).firstElement()
}
