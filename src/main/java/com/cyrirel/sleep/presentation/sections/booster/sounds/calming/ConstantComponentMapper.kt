package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.ui.base.ViewState
import io.reactivex.functions.Function

internal class ConstantComponentMapper(
    private val viewState: ViewState
) : Function<CalmingSoundsState, ViewState> {

    override fun apply(it: CalmingSoundsState): ViewState = viewState
}
