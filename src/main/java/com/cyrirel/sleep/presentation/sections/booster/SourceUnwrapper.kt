/*
 * Identity function that returns the given Observable as an ObservableSource, the mapper shape
 * that flatMap and switchMap accept.
 */
package com.cyrirel.sleep.presentation.sections.booster

object SourceUnwrapper : io.reactivex.functions.Function<io.reactivex.Observable<Boolean>, io.reactivex.ObservableSource<out Boolean>> {
    override fun apply(it: io.reactivex.Observable<Boolean>): io.reactivex.ObservableSource<out Boolean> {
        return it
    }
}
