package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

import e.c.l0.g_2
import e.c.l0.o
import e.c.l0.q

class HeartRateMeasurePresenter {

    private class StartTimerConsumer(private val view: HeartRateMeasureView) : g_2<MeasureState> {
        override fun accept(t: MeasureState?) {
            view.animateProgress(0f, 1000L)
        }
    }

    private object FinishedFilter : q<MeasureState> {
        override fun test(t: MeasureState): Boolean = t is MeasureState.FinishedState
    }

    private object NotFinishedFilter : q<MeasureState> {
        override fun test(t: MeasureState): Boolean = t !is MeasureState.FinishedState
    }

    private object ErrorLogConsumer : g_2<Throwable> {
        override fun accept(t: Throwable?) {
            n.a.a.c(t)
        }
    }

    private class ConstantStateMapper(private val state: MeasureState) : o<Long, MeasureState> {
        override fun apply(t: Long): MeasureState = state
    }

    private class BpmConsumer(private val view: HeartRateMeasureView) : g_2<Int> {
        override fun accept(t: Int) {
            view.showBpm(t)
        }
    }
}
