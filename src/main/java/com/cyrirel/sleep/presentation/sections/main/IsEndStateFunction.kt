/*
 * Plain Kotlin function: true for IdleState or LoadingState, compared by equality.
 */
package com.cyrirel.sleep.presentation.sections.main

internal object IsEndStateFunction : (MainState) -> Boolean {
    override fun invoke(it: MainState) =
        it == MainState.IdleState || it == MainState.LoadingState
}
