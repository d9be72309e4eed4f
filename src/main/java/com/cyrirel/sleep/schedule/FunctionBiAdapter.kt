/*
 * Wraps a two-argument Kotlin lambda as an RxJava BiFunction, passing both arguments straight
 * through.
 */
package com.cyrirel.sleep.schedule

import io.reactivex.functions.BiFunction

internal class FunctionBiAdapter<T : Any, U : Any, R : Any>(private val function: (t: T, u: U) -> R) : BiFunction<T, U, R> {

    override fun apply(t: T, u: U): R {
        return function(t, u)
    }

}
