package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

import com.cyrirel.sleep.ui.base.MvpView
import e.c.s

interface MeasureViewEvents : MvpView {
    fun doneClicks(): s<Unit>
    fun bpmChanges(): s<Int>
}
