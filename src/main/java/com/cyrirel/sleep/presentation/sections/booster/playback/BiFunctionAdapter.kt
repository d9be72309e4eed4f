package com.cyrirel.sleep.presentation.sections.booster.playback

import io.reactivex.functions.BiFunction

// Adapts a Kotlin function to RxJava's BiFunction
internal class BiFunctionAdapter<T : Any, U : Any, R : Any>(
    val function: (T, U) -> R
) : BiFunction<T, U, R> {

    /**
     * Passes both arguments straight to the wrapped function and returns its result.
     */
    override fun apply(t: T, u: U): R = function(t, u)
}
