/*
 * Maps every boolean, true or false, to the one integer passed at construction.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

class ConstantIntegerMapper(private val value: Int) : Function<Boolean, Int> {
    override fun apply(it: Boolean): Int {
        return value
    }
}
