/*
 * Rx mapping function that ignores its input and always returns the fixed value given at
 * construction.
 */
package com.cyrirel.sleep.rx

import io.reactivex.functions.Function

internal class ConstantLongMapper(private val value: Long) : Function<Long, Long> {
    override fun apply(it: Long): Long = value
}
