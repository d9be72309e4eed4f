package com.cyrirel.sleep.user.repository

import e.c.l0.o
import l.c.a.h_2

internal object UnitMapper : o<Pair<h_2, h_2>, Unit> {
    override fun apply(it: Pair<h_2, h_2>) {
        consume(it)
    }

    fun consume(it: Pair<h_2, h_2>) = Unit
}
