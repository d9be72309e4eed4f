/*
 * Passes only the integer 1; every other value, including 0, fails.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import io.reactivex.functions.Predicate

internal object IsFirstPredicate : Predicate<Int> {
    override fun test(value: Int) = value == 1
}
