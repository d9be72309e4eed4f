/*
 * Maps every CalmingSoundsState to the same CloseViewAction given at construction and ignores the
 * state's contents.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.ui.base.CloseViewAction
import io.reactivex.functions.Function

internal class ConstantComponentMapper(
    private val viewState: CloseViewAction
) : Function<CalmingSoundsState, CloseViewAction> {

    override fun apply(it: CalmingSoundsState): CloseViewAction = viewState
}
