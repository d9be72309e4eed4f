/*
 * Ignores the Unit input and returns the same held MainState stream on every call.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class SourceStreamSwitcher(private val stream: Observable<MainState>) :
    Function<Unit, ObservableSource<out MainState>> {

    override fun apply(it: Unit) = stream

}
