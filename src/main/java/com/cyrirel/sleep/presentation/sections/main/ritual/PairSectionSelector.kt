/*
 * Reduces each (MainState, Boolean) pair to its MainState and discards the Boolean flag.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import com.cyrirel.sleep.presentation.sections.main.MainState
import io.reactivex.functions.Function

internal object PairSectionSelector : Function<Pair<MainState, Boolean>, MainState> {

    override fun apply(it: Pair<MainState, Boolean>): MainState = it.first

}
