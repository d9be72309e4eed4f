package com.cyrirel.sleep.presentation.sections.booster

import io.reactivex.functions.Predicate

object TrueFilter22 : Predicate<Boolean> {
    override fun test(value: Boolean): Boolean {
        return value
    }
}
