/*
 * Drops the Unit trigger and passes the MainState argument through unchanged.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.BiFunction

internal object SecondArgumentCombiner : BiFunction<Unit, MainState, MainState> {
    override fun apply(unit: Unit, t2: MainState) = t2
}
