package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class HeartRateMeasurePresenter {

    private class StartTimerConsumer(private val view: HeartRateMeasureView) : Consumer<MeasureState> {
        override fun accept(t: MeasureState?) {
            view.animateProgress(0f, 1000L)
        }
    }

    private object FinishedFilter : Predicate<MeasureState> {
        override fun test(t: MeasureState): Boolean = t is MeasureState.FinishedState
    }

    private object NotFinishedFilter : Predicate<MeasureState> {
        override fun test(t: MeasureState): Boolean = t !is MeasureState.FinishedState
    }

    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            timber.log.Timber.e(t)
        }
    }

    private class ConstantStateMapper(private val state: MeasureState) : Function<Long, MeasureState> {
        override fun apply(t: Long): MeasureState = state
    }

    private class BpmConsumer(private val view: HeartRateMeasureView) : Consumer<Int> {
        override fun accept(t: Int) {
            view.showBpm(t)
        }
    }
}
