/*
 * Maps any Boolean, true or false, to the same Int given at construction.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import io.reactivex.functions.Function

internal class ConstantIntegerMapper(private val value: Int) : Function<Boolean, Int> {

    override fun apply(it: Boolean): Int {
        return value
    }
}
