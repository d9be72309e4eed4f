package com.cyrirel.sleep.schedule

import io.reactivex.functions.Function

internal object IntegerToUnitMapper : Function<Int, Unit> {

    /**
     * Drops the integer; emissions keep their count and timing but carry Unit.
     */
    override fun apply(t: Int) {
        consume(t)
    }

    /**
     * Ignores the value; the mapper only turns it into [Unit].
     */
    fun consume(value: Int) {
    }

}
