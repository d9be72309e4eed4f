/*
 * Ignores the state and returns a Maybe of the view's next alarm click, completing empty if clicks
 * end first.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.MaybeSource
import io.reactivex.functions.Function

internal class FirstPageEmitter(private val view: MainView) :
    Function<MainState, MaybeSource<out Unit>> {

    override fun apply(it: MainState): MaybeSource<out Unit> =
        view.alarmClicks()
            .take(1).firstElement()

}
