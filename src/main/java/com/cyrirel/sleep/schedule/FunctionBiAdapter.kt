package com.cyrirel.sleep.schedule

import e.c.l0.c_2

internal class FunctionBiAdapter<T, U, R>(private val function: (t: T, u: U) -> R) : c_2<T, U, R> {

    override fun a(t: T, u: U): R {
        return function(t, u)
    }

}
