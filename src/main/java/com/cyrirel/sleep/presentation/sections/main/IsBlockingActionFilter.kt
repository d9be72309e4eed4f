/*
 * Passes only Finished and Push states; every other MainState is dropped.
 */
package com.cyrirel.sleep.presentation.sections.main

import io.reactivex.functions.Predicate

internal object IsBlockingActionFilter : Predicate<MainState> {
    override fun test(it: MainState) =
        it is MainState.FinishedState || it is MainState.PushState

}
