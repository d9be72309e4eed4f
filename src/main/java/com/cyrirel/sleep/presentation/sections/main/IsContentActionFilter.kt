/*
 * Passes a MainState only when it is an instance of LoadingState.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Predicate

internal object IsContentActionFilter : Predicate<MainState> {
    override fun test(it: MainState) =
        it is MainState.LoadingState
}
