package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

// Re-emits the second value after 2 seconds when the first is true, otherwise after 7
class DelayedSelectorCombiner : BiFunction<Boolean, Boolean, io.reactivex.Observable<Boolean>> {

    /**
     * The first flag only picks the delay. Timing runs on the UI scheduler, so the value is
     * delivered there.
     */
    override fun apply(t1: Boolean, t2: Boolean): io.reactivex.Observable<Boolean> {
        return io.reactivex.Observable.just(t2)
            .delay(
                if (t1) 2 else 7,
                TimeUnit.SECONDS,
                Schedulers.ui()
            )
    }
}
