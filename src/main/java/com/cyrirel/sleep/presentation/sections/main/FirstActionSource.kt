/*
 * Ignores the Unit input and yields a Single of the stream's first MainState, failing if the
 * stream completes without one.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class FirstActionSource(private val stream: Observable<MainState>) : Function<Unit, SingleSource<out MainState>> {
    override fun apply(it: Unit): SingleSource<out MainState> {
        return stream
            .take(1)
            .firstOrError()
    }

}
