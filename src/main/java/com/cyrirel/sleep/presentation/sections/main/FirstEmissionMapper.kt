/*
 * Each Unit trigger yields a Single of the first MainState from stateStream; an empty stream fails
 * with NoSuchElementException.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class FirstEmissionMapper(private val stateStream: Observable<MainState>) :
    Function<Unit, SingleSource<out MainState>> {
    override fun apply(it: Unit): SingleSource<out MainState> = stateStream.take(1).firstOrError()
}
