package com.cyrirel.sleep.schedule

import e.c.l0.o

internal object IntegerToUnitMapper : o<Int, Unit> {

    override fun apply(t: Int) {
        consume(t)
    }

    /**
     * Ignores the value; the mapper only turns it into [Unit].
     */
    fun consume(value: Int) {
    }

}
