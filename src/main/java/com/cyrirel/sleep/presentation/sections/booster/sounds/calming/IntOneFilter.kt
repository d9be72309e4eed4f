/*
 * Lets through only Int values equal to 1 and drops all others.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import io.reactivex.functions.Predicate

internal object IntOneFilter : Predicate<Int> {
    override fun test(it: Int): Boolean = it == 1

}
