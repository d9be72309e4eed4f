package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Consumer
import l.c.a.f_2

internal class ApplyDateConsumer(
    private val view: HighlightsView
) : Consumer<f_2> {
    override fun accept(t: f_2) {
        view.applyDate(t)
    }
}
